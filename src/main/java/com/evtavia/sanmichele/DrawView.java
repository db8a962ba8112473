/*
 * Draws a chaplet of beads on an Android view and shows the prayer text for the current bead. The
 * first onDraw only computes the bead positions: 36 beads go round an ellipse and 4 hang below the
 * first. That frame also repaints the earlier beads from the shared static counter. Later frames
 * draw the thread, the beads, a counter label and the medal image. Each frame calls
 * visualizza_preghiera, which hides every prayer TextView held statically by SanMichele, shows the
 * one for bead contatore, and recolours beads by direction through coloraGrano. onDraw ends with
 * invalidate(), so the view keeps redrawing and a change to contatore shows on the next frame.
 */
package com.evtavia.sanmichele;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.FloatMath;
import android.view.View;

public class DrawView extends View {
	
	/**
	 * Index of the current step; visualizza_preghiera picks a text for it. Being static it
	 * outlives any one view instance, and a new instance rebuilds bead colours from it.
	 */
	static int contatore=0;
	/**
	 * Passed as avanti: true colours the bead before contatore orange, false puts bead contatore
	 * back to its starting colour.
	 */
	static boolean contatore_button_prev_next=false;
	/**
	 * inizializza_Grani_SanMichele fills gr from 0 to 39, so this is also the last index drawn.
	 */
	static final int MaxCont=39;
	
	Paint grano=new Paint();
	Paint filo=new Paint();
	Paint medaglietta=new Paint();
	Grano[] gr=new Grano[41];
	Color coloreGrano=new Color();
	/**
	 * Running angle in degrees. It starts at 270, where the ellipse point is straight above the
	 * centre on screen, and is never reset, so the layout relies on the setup running once per
	 * instance.
	 */
	float gradi=270;
	/**
	 * Angular step between neighbouring beads; each white bead is followed by a double step.
	 */
	float cost_gradi=(float) 6.64;
	
	boolean SanMicheleinizializzata=false;
	
	public DrawView(Context context) {
		super(context);
		
		//inizializzo gli oggetti Pain per disegnare
		
		//filettatura
		filo.setAntiAlias(true);
		// Stroke only, so drawOval draws just the outline of the ellipse.
		filo.setStyle(Paint.Style.STROKE);
		filo.setColor(Color.WHITE);
		filo.setStrokeWidth((float) 1.5); 
		
		//granelli sfera
		grano.setAntiAlias(true);		
		
		//medaglietta
		medaglietta.setAntiAlias(true);
		// Fills the medal oval and draws the counter label in white, with a white glow of
		// SanMichele.aloneGrano radius and no offset.
		medaglietta.setColor(Color.WHITE);
		medaglietta.setShadowLayer(SanMichele.aloneGrano,0,0,Color.WHITE); // 0 X 0 Y
		
	}
	

	public void onDraw(Canvas canvas) {
		
		//se la evtavia di San Michele non e stata creata, creala
		{if(SanMicheleinizializzata){
			
			//disegno la filettatura
			canvas.drawOval( new RectF(SanMichele.larg_schermo/2-SanMichele.raggioX_SanMichele, SanMichele.centroY_SanMichele-SanMichele.raggioY_SanMichele, SanMichele.larg_schermo/2+SanMichele.raggioX_SanMichele, SanMichele.centroY_SanMichele+SanMichele.raggioY_SanMichele),filo);
			
			
		    //disegno la coda con la medaglietta di San Michele
			float primoX=gr[0].CoordX;
			// The thread runs straight down from bead 0 to the top of the medal oval. gr[39] sits
			// 12 bead radii below bead 0, so the line ends 15 radii below it.
			float primoY=gr[0].CoordY;
			float secondoX=gr[0].CoordX;
			float secondoY=gr[39].CoordY+3*SanMichele.raggioGrano;				
					
			canvas.drawLine(primoX, primoY, secondoX, secondoY, filo);
			
			//scrivo la preghiera
			visualizza_preghiera(contatore,contatore_button_prev_next); // richiamo il dispatcher come da parametri passati dal button prev next
			
			//disegno il primo grosso
			canvas.drawCircle(gr[0].CoordX, gr[0].CoordY,(float) (SanMichele.raggioGrano*1.6),gr[0].grano);
			//disegno i restanti 39
			for(int q=1; q<=MaxCont; q++){																		
				canvas.drawCircle(gr[q].CoordX, gr[q].CoordY,SanMichele.raggioGrano,gr[q].grano);																	
			}
			
			// Label drawn with the medal paint at the ellipse's left edge, level with its bottom
			// edge.
			if(contatore<(MaxCont+2)){
				canvas.drawText("Grano "+contatore,SanMichele.larg_schermo/2-SanMichele.raggioX_SanMichele, SanMichele.centroY_SanMichele+SanMichele.raggioY_SanMichele, medaglietta);
			}		
			
			//disegno la medaglietta di San Michele
			canvas.drawOval(new RectF( gr[39].CoordX-(SanMichele.raggioGrano*3), gr[39].CoordY+(SanMichele.raggioGrano*3) , gr[39].CoordX+(SanMichele.raggioGrano*3), gr[39].CoordY+(SanMichele.raggioGrano*11)), medaglietta);
			//carico l'immagine nel riquadro
			Drawable immagine = getResources().getDrawable(R.drawable.medaglietta);
			//definisco i bounds dell'immagine iniziando dal lato dei left
			immagine.setBounds((int) gr[39].CoordX-(SanMichele.raggioGrano*3),(int) gr[39].CoordY+(SanMichele.raggioGrano*3),(int) gr[39].CoordX+(SanMichele.raggioGrano*3),(int) gr[39].CoordY+(SanMichele.raggioGrano*11));
			// e la disegno nel canvas
			immagine.draw(canvas);		
			
			}
			else{
			// First frame: build the beads, then paint orange every bead below contatore, as
			// forward steps would have. For example, contatore 5 colours beads 0 to 4. The
			// u<=MaxCont cap keeps the loop inside the built beads when contatore is above 40.
			inizializza_Grani_SanMichele();
			
			 //se la prima vista e stata contata
			 if(contatore!=0){
					//ripristino il variare dei colori 
					for(int u=0; u<=(contatore-1) && u<=MaxCont; u++){
						gr[u].grano.setColor(Color.rgb(240, 147, 0));
						gr[u].grano.setShadowLayer(SanMichele.aloneGrano,0,0,Color.rgb(240, 147, 0));
					}
				}	
			}
		}
		
	 // Requesting another draw from inside onDraw keeps frames coming. A frame that only
	 // initialised is followed by one that draws, and counter changes appear without any other
	 // call.
	 invalidate();	
	} //fine OnDraw()
	
	/**
	 * Places beads 0 to 35 on the ellipse in nine groups of four, then beads 36 to 39 in a column
	 * below bead 0. a is the next free slot.
	 */
	void inizializza_Grani_SanMichele(){
		
		int a=0;
		
		//calcolo la posizione del primo grano
		float gradi_radianti=(float) (gradi/180*Math.PI);		
		// At 270 degrees cos is 0 and sin is -1, so X is the screen centre and Y is centroY minus
		// raggioY, the top of the ellipse. This point anchors the neck column.
		float CoordXiniziale=SanMichele.larg_schermo/2+SanMichele.raggioX_SanMichele*FloatMath.cos(gradi_radianti);
		float CoordYiniziale=SanMichele.centroY_SanMichele-(-SanMichele.raggioY_SanMichele)*FloatMath.sin(gradi_radianti);
		
		for(int i=0;i<9; i++){
			// Each group spans 33.2 degrees plus this 6.64 gap, so group i starts at 270+i*39.84.
			// Group 8 starts at 588.72, and its last bead lands at 615.28, which is 255.28
			// degrees, 14.72 short of bead 0.
			if(i!=0) gradi=gradi+cost_gradi;//non incremento subito i gradi!!!!!!		
			for(int k=0; k<4; k++){
				gradi_radianti=(float) (gradi/180*Math.PI);
				
				//calcolo la posizione del non-primo grano
				float CoordX=SanMichele.larg_schermo/2+SanMichele.raggioX_SanMichele*FloatMath.cos(gradi_radianti);
				// y nel canvas deve esser -y
				float CoordY=SanMichele.centroY_SanMichele-(-SanMichele.raggioY_SanMichele)*FloatMath.sin(gradi_radianti);	
				// The first bead of each group (indices 0, 4, ..., 32) is white with a white halo;
				// the others are pale yellow.
				if(k==0){
					gr[a]=new Grano(CoordX,CoordY,Color.WHITE);
					gr[a].grano.setShadowLayer(SanMichele.aloneGrano,0,0, Color.WHITE);
					//incremento subito i gradi per il prossimo grano
					gradi=gradi+(cost_gradi*2);
					a++;						
				}else{
					gr[a]=new Grano(CoordX,CoordY,Color.rgb(255, 247, 147));						
					gradi=gradi+(cost_gradi);
					a++;	
					}		
			}							 
			}
		//Collo
		gr[a]=new Grano(CoordXiniziale,(CoordYiniziale-(-SanMichele.raggioGrano*6)),Color.rgb(255, 247, 147));
		// The neck beads 36 to 39 share bead 0's X and sit 6, 8, 10 and 12 bead radii below it,
		// because subtracting a negative offset adds it. gr[39] then anchors the thread end and
		// the medal in onDraw.
		a++;
		gr[a]=new Grano(CoordXiniziale,(CoordYiniziale-(-SanMichele.raggioGrano*8)),Color.rgb(255, 247, 147));
		a++;
		gr[a]=new Grano(CoordXiniziale,(CoordYiniziale-(-SanMichele.raggioGrano*10)),Color.rgb(255, 247, 147));
		a++;
		gr[a]=new Grano(CoordXiniziale,(CoordYiniziale-(-SanMichele.raggioGrano*12)),Color.rgb(255, 247, 147));
			
		// Set last, so onDraw takes the drawing branch from the next frame on.
		SanMicheleinizializzata=true;
		
	}
	
	/**
	 * Called from onDraw on every frame. All prayer views are hidden first, so at most the one
	 * chosen by the switch stays visible, and the bead recolouring is reapplied each time.
	 */
	void visualizza_preghiera(int numero, boolean avanti){
		/* n° corrisponde al numero del grano
		 * avanti è un boolean che segnala se è stato premuto avanti o indietro 
		 * */
				
		//ripulisco i layout textView
		SanMichele.textViewSegnoCroceEsperti.setVisibility(View.INVISIBLE);
		SanMichele.textViewSegnoCroce.setVisibility(View.INVISIBLE);
		SanMichele.textViewPrimaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewSecondaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewTerzaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewQuartaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewQuintaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewSestaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewSettimaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewOttavaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.textViewNonaInvocazionePadreNostro.setVisibility(View.INVISIBLE);
		SanMichele.PaterSanMichele.setVisibility(View.INVISIBLE);
		SanMichele.PaterSanGabriele.setVisibility(View.INVISIBLE);
		SanMichele.PaterSanRaffaele.setVisibility(View.INVISIBLE);
		SanMichele.PaterAngeloCustode.setVisibility(View.INVISIBLE);
		SanMichele.Antifona.setVisibility(View.INVISIBLE);
		SanMichele.OrazioneFinale.setVisibility(View.INVISIBLE);
		SanMichele.AntifonaEsperti.setVisibility(View.INVISIBLE);
		SanMichele.OrazioneFinaleEsperti.setVisibility(View.INVISIBLE);
		SanMichele.textViewAveMaria.setVisibility(View.INVISIBLE);
		SanMichele.textViewSegnoCroceFinale.setVisibility(View.INVISIBLE);
		SanMichele.textViewSegnoCroceEspertiFine.setVisibility(View.INVISIBLE);
		
		// Invocation steps are every fourth index from 1 to 33, then 37 to 40 for the four Paters.
		// Steps 41 to 43 show closing texts, and any other count shows the Ave Maria. When
		// SoComeSiRecita is true, only cases 0 and 41 to 43 show any text.
		switch(numero){
			// The opening sign of the cross appears only when SanMichele.start is set; the bead
			// turns white only on a step back.
			case 0: if(SanMichele.start){
					//mostro il segno della Croce
						if(SanMichele.SoComeSiRecita) 
							SanMichele.textViewSegnoCroceEsperti.setVisibility(View.VISIBLE);
						else SanMichele.textViewSegnoCroce.setVisibility(View.VISIBLE); 			
					}
					// -1 is the int for opaque white (0xFFFFFFFF), so stepping back to 0 makes
					// bead 0 white in fill and halo.
					if(avanti==false) coloraGrano(numero,-1,-1);
			break;
			case 1:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewPrimaInvocazionePadreNostro.setVisibility(View.VISIBLE);
					// Stepping forward into 1 marks bead 0, the white bead before it, as done.
					// Stepping back to 1 resets bead 1 to yellow with a white halo.
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);					
			break;
			case 5:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewSecondaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 9:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewTerzaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 13:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewQuartaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 17:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewQuintaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 21:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewSestaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 25:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewSettimaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 29:
					if(SanMichele.SoComeSiRecita==false) 
						SanMichele.textViewOttavaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 33:
					if(SanMichele.SoComeSiRecita==false) SanMichele.textViewNonaInvocazionePadreNostro.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 37:
					if(SanMichele.SoComeSiRecita==false) SanMichele.PaterSanMichele.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 38:
					if(SanMichele.SoComeSiRecita==false) SanMichele.PaterSanGabriele.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 39:
					if(SanMichele.SoComeSiRecita==false) SanMichele.PaterSanRaffaele.setVisibility(View.VISIBLE);  			  	
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else coloraGrano(numero,Color.rgb(255, 247, 147),-1);
			break;
			case 40:
					if(SanMichele.SoComeSiRecita==false) SanMichele.PaterAngeloCustode.setVisibility(View.VISIBLE);  			  	
					// Step 40 has no backward branch; going forward it marks bead 39, the last one
					// built.
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
			break;
			// From 41 on no bead is recoloured; only the closing text changes, using the expert
			// variant when SoComeSiRecita is true.
			case 41: if(SanMichele.SoComeSiRecita==false) SanMichele.Antifona.setVisibility(View.VISIBLE);
			 		else SanMichele.AntifonaEsperti.setVisibility(View.VISIBLE);
			break;
			case 42: if(SanMichele.SoComeSiRecita==false) SanMichele.OrazioneFinale.setVisibility(View.VISIBLE);
					else SanMichele.OrazioneFinaleEsperti.setVisibility(View.VISIBLE);
			break;
			case 43: if(SanMichele.SoComeSiRecita)
						SanMichele.textViewSegnoCroceEspertiFine.setVisibility(View.VISIBLE);
					else SanMichele.textViewSegnoCroceFinale.setVisibility(View.VISIBLE);
			break;
			default:if(SanMichele.SoComeSiRecita==false) 
						SanMichele.textViewAveMaria.setVisibility(View.VISIBLE);  					
					// Going forward recolours bead numero−1 orange in fill and halo. Going back,
					// bead numero gets its colour from creation again: multiples of 4 up to 32
					// white and the rest yellow.
					if(avanti) coloraGrano((numero-1),Color.rgb(240, 147, 0),Color.rgb(240, 147, 0));
					else	
						if((numero==4) || (numero==8) || (numero==12) || (numero==16) || (numero==20) || (numero==24) || (numero==28) ||(numero==32)){//se sono i grani per invocazione padre nostro
							coloraGrano(numero,-1,-1);//coloro il grano di bianco
						}
						else coloraGrano(numero,Color.rgb(255, 247, 147),-1); //coloro il grano di giallo
			break;
		}
	}
	
	/**
	 * Sets the fill and halo colour of one bead and keeps the shared halo radius. numero must
	 * index a built bead, 0 to 39.
	 */
	void coloraGrano (int numero, int colorGrano, int alone){
		gr[numero].grano.setColor(colorGrano);
		gr[numero].grano.setShadowLayer(SanMichele.aloneGrano,0,0, alone);
	}

}
