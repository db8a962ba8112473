/*
 * Runs a single portrait Activity that moves between a start picture, a prayer screen and dialogs
 * for promises, restart and info. visualizza_schermo is the one entry point for screen changes,
 * used by onCreate, the options menu and a touch on the picture. schermoPrecedente records which
 * content screen is showing. Progress through the prayer is kept in static fields shared with
 * DrawView (contatore, contatore_button_prev_next) and in this class's static start and
 * SoComeSiRecita flags. Because these outlive the views, rebuilding the prayer screen resumes
 * where the user left off until inizializzaEvtavia clears them.
 */
package com.evtavia.sanmichele;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * The touch listener is registered only on imageViewMichele, so any touch on the start picture
 * leads to the prayer screen.
 */
public class SanMichele extends Activity implements OnTouchListener
{
    /**
     * Screen ids for visualizza_schermo. The restart confirmation uses the literal 3, between
     * ScreenEvtavia and ScreenInfo.
     */
    final int ScreenMichele = 0;
    final int ScreenPromesse = 1;
    final int ScreenEvtavia = 2;
    final int ScreenInfo = 4;
    
    ImageView imageViewMichele; 
    
    /**
     *   Preghiera iniziale
     */
    static TextView textViewSegnoCroceEsperti;
    /**
     * These static references are rebound to the views of the newest main layout on each
     * inizializzaTextViewPreghiere call, and that call also hides every one of them.
     */
    static TextView textViewSegnoCroce;
    static  TextView textViewPrimaInvocazionePadreNostro;
    static TextView textViewSecondaInvocazionePadreNostro;
    static TextView textViewTerzaInvocazionePadreNostro;
    static TextView textViewQuartaInvocazionePadreNostro;
    static TextView textViewQuintaInvocazionePadreNostro;
    static TextView textViewSestaInvocazionePadreNostro;
    static TextView textViewSettimaInvocazionePadreNostro;
    static TextView textViewOttavaInvocazionePadreNostro;
    static TextView textViewNonaInvocazionePadreNostro;
    /**
     *  Corone 
     */
    static TextView PaterSanMichele;
    static TextView PaterSanGabriele;
    static TextView PaterSanRaffaele;
    static TextView PaterAngeloCustode;
      /**
     *   Preghiera finale
     */
    static TextView Antifona;
    static TextView OrazioneFinale;
    static TextView AntifonaEsperti;
    static TextView OrazioneFinaleEsperti;
    static TextView textViewAveMaria; 
    static TextView textViewSegnoCroceFinale; 
    static TextView textViewSegnoCroceEspertiFine;
    
    /**
     * Set false only by the No button; the Yes button and inizializzaEvtavia set it back to true.
     */
    static boolean SoComeSiRecita             = true;
    
    /**
     * Separates counter 0 before the user has answered the opening question (false) from counter 0
     * after answering (true), so the question panel is shown only once per run.
     */
    static boolean start = false;
    
    /**
     * Display density from onCreate. Until then it is 0, and convDipPixel returns 0 for every
     * input.
     */
    static float scale = 0;

    /**
     * Filled from the start picture's measured size, not the whole display, when the prayer screen
     * opens.
     */
    static int larg_schermo;
    static int alt_schermo;

    /**
     * Sizes in pixels. onCreate sets starting values; after that they are recomputed from the
     * picture size in impostaValoriEvtavia.
     */
    static int centroY_SanMichele;
    static int raggioX_SanMichele;
    static int raggioY_SanMichele;
    static int raggioGrano;
    static int aloneGrano;
    
    /**
     * Starts at -1 so that the first visualizza_schermo call, for screen 0, never matches and
     * always sets content.
     */
    int schermoPrecedente = -1;
    
    TextView textViewInfo;
    
    TableLayout RequestSeLaSai;
    TableLayout PrevNext;
    TableLayout TheEnd;
    
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
        
        // scale must be set before the convDipPixel calls below. These starting sizes are replaced
        // by impostaValoriEvtavia when the rosary screen opens.
        scale = this.getResources().getDisplayMetrics().density;
        centroY_SanMichele = convDipPixel(200.0f);
        raggioX_SanMichele = convDipPixel(120.0f);
        raggioY_SanMichele = convDipPixel(140.0f);
         raggioGrano        = convDipPixel(11.0f);
        aloneGrano         = convDipPixel(10.0f);
                
        
        // Forza la visualizzazione del menu overflow anche su dispositivi con tasto menu fisico
        try
        {
          // The reflection sets the hidden flag to false so the overflow menu shows. Any exception
          // is swallowed, and the device then keeps its own menu behaviour.
          ViewConfiguration config = ViewConfiguration.get(this);
          Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
          if(menuKeyField != null)
          {
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
          }
        }
        catch (Exception e)
        {
        }
	
        // Locking to portrait keeps the picture size read later in one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        
        visualizza_schermo(ScreenMichele);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.layout.menu, menu);
        return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
     // Unknown ids return false so the framework can handle them.
     boolean menuChoice = true;

	 switch (item.getItemId()) {
      case R.id.menu_michele:
        visualizza_schermo(ScreenMichele);
        break;
      case R.id.menu_promesse:
        visualizza_schermo(ScreenPromesse);
        break;
      case R.id.menu_evtavia:
        visualizza_schermo(ScreenEvtavia);
        break;
      case R.id.menu_riavvia:
        // 3 opens the restart confirmation; it has no named constant.
        visualizza_schermo(3);
        break;
      case R.id.menu_info:
        visualizza_schermo(ScreenInfo);
        break;
      default:
           menuChoice = false;
	  }

	 return menuChoice;
	}
	
	 /**
	  * Every touch event on the picture, including moves, calls visualizza_schermo, and returning
	  * true consumes it.
	  */
	 public boolean onTouch(View v, MotionEvent event) {
       
	 visualizza_schermo(ScreenEvtavia);
	 
     return true;
	 }	
	 
	 /**
	  * Must run after setContentView(R.layout.main), because every findViewById here looks up that
	  * layout's views.
	  */
	 public void imposta_layout_schermo_main()
		{
		    RequestSeLaSai = (TableLayout)findViewById(R.id.RequestSeLaSai);
		    PrevNext       = (TableLayout) findViewById(R.id.PrevNext);
		    TheEnd         = (TableLayout) findViewById(R.id.TheEnd);

		    RequestSeLaSai.setVisibility(View.INVISIBLE);
		    PrevNext.setVisibility(View.INVISIBLE);
		    TheEnd.setVisibility(View.INVISIBLE);
		    
            // Which panel shows depends on the shared counter: 0 and not started asks whether the
            // user knows the prayer, up to 43 (the last step Next reaches) shows Previous and Next
            // and marks the rosary as started, beyond that shows the end panel. Because the
            // counter and start flag are static, reopening the screen resumes at the same step.
            if(DrawView.contatore == 0 && !SanMichele.start){
            	RequestSeLaSai.setVisibility(View.VISIBLE);
            }else if(DrawView.contatore <= 43){
            	PrevNext.setVisibility(View.VISIBLE);
            	SanMichele.start = true;
            }else 
            	TheEnd.setVisibility(View.VISIBLE);    	
            
      		// A new DrawView is appended each time the main layout is set; the old one went away
      		// with the previous content view.
      		LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
			layout.addView(new DrawView(this));
	        
	        // Rebinds and hides all prayer texts for this fresh layout.
	        inizializzaTextViewPreghiere();
	    		 
			Button NoButton   = (Button) findViewById(R.id.NoButton);
			Button YesButton  = (Button) findViewById(R.id.YesButton);
			Button Previous   = (Button) findViewById(R.id.Previous);
			Button Next   = (Button) findViewById(R.id.Next);
			Button End   = (Button) findViewById(R.id.End);
			
			/**
			 *  Event Handler a cui viene demandato il compito di 
			 *  gestire il flusso di eventi che si generano 
			 *  quando il pulsante dell'utente viene premuto.
			 */
			NoButton.setOnClickListener(new OnClickListener() {
				// No marks the user as not knowing the prayer, hides the question and shows the
				// stepping buttons.
				public void onClick(View v) {
					RequestSeLaSai.setVisibility(View.INVISIBLE);	 
					PrevNext.setVisibility(View.VISIBLE);
					SoComeSiRecita = false;
					SanMichele.start = true;
				}
			});
			
			YesButton.setOnClickListener(new OnClickListener() {
				// Yes does the same as No but keeps SoComeSiRecita true.
				public void onClick(View v) {
					RequestSeLaSai.setVisibility(View.INVISIBLE);
					PrevNext.setVisibility(View.VISIBLE);
					SoComeSiRecita = true;
					SanMichele.start = true;
				}
			});
			
			Previous.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Stops at 0 and records the step as backward for DrawView.
					if(DrawView.contatore != 0){
						DrawView.contatore --;
						DrawView.contatore_button_prev_next = false;
					}
				}
			});
			
			Next.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Counts up to 43 and records a forward step. At 43 the counter stays put and
					// the end panel appears. For example, from 42 one press gives 43 with the
					// buttons still shown, and the next press shows TheEnd. Reopening the screen
					// at 43 shows the buttons again, since 43 <= 43.
					if(DrawView.contatore < 43){
						DrawView.contatore ++;
						DrawView.contatore_button_prev_next = true;
					}
					else{
					    	RequestSeLaSai.setVisibility(View.INVISIBLE);
					    	PrevNext.setVisibility(View.INVISIBLE);
					    	TheEnd.setVisibility(View.VISIBLE);   
					}
				}
			});
			
			End.setOnClickListener(new OnClickListener() {
				// Ends by restarting at once, with no confirmation, unlike menu choice 3.
				public void onClick(View v) {
				 inizializzaEvtavia(ScreenEvtavia);
				}
			});
		}
	 
	 /**
	  * The flag is reset to true on every call, even when the same screen is asked for again and
	  * nothing else changes.
	  */
	 public void visualizza_schermo(int numero)
	 {
		DrawView.contatore_button_prev_next = true;
	 	// Asking for the screen already showing does nothing, so choosing the prayer screen from
	 	// the menu while on it keeps the current step.
	 	if(schermoPrecedente != numero)
	 	   switch(numero)
	 	   {
	 	     case ScreenMichele:
	 	             setContentView(R.layout.schermo_uno);
	 	             imageViewMichele = (ImageView)findViewById(R.id.imageViewMichele);
	                 imageViewMichele.setOnTouchListener(this); 		
	 	             break;
	 	     case ScreenPromesse:
	 	    	     // Dialogs put schermoPrecedente back into numero so the last line keeps
	 	    	     // recording the content screen underneath. For example, on screen 2 opening
	 	    	     // the promises leaves schermoPrecedente at 2, and the dialog can be opened
	 	    	     // again later.
	 	    	     numero = schermoPrecedente;
		      		 Dialog dialog = new Dialog(this);

		   		     dialog.setContentView(R.layout.promesse);
		   		     dialog.setCancelable(true); 
		   		     // The dialog title is copied from this text view, which is then hidden so the
		   		     // text appears only once.
		   		     TextView TitoloPromesse = (TextView) dialog.findViewById(R.id.TitoloPromesse);
		   		     TitoloPromesse.setVisibility(TextView.INVISIBLE);
		   		     TextView ConQuestaEvtavia = (TextView) dialog.findViewById(R.id.ConQuestaEvtavia);
		   		     
		   		     ConQuestaEvtavia.setTextColor(Color.BLACK);
		   		     dialog.setTitle(TitoloPromesse.getText() + "");
		   		     
		   		     dialog.show();
		   		     Button button = (Button) dialog.findViewById(R.id.button1);
		   	         button.setOnClickListener(new OnClickListener() {
		 				public void onClick(View v) {
		 					dialog.cancel();
		 				}
		 			});  
		 	         break;
	 	     // Because dialogs never change schermoPrecedente, it holds only 0 or 2 after
	 	     // onCreate, so this case is entered only from screen 0.
	 	     case ScreenEvtavia:
	 	    	     // The size of the image on screen 0 is read before setContentView replaces
	 	    	     // it, so this case relies on imageViewMichele being set by screen 0 and
	 	    	     // already laid out. These sizes drive the geometry in impostaValoriEvtavia.
	 	    	     alt_schermo  = imageViewMichele.getHeight();
				     larg_schermo = imageViewMichele.getWidth();
	 	    	     impostaValoriEvtavia(); 
	 	    	     setContentView(R.layout.main);						 
	 	    	     imposta_layout_schermo_main();
	 	             break;
	 	    case 3:
	 	    	     // The alert cannot be cancelled, so the user must choose a button. Yes fully
	 	    	     // resets through inizializzaEvtavia, and No only closes it.
	 	    	     numero = schermoPrecedente;
	 	    	     AlertDialog.Builder avviso_riavvio_evtavia = new AlertDialog.Builder(this);
			   		 avviso_riavvio_evtavia.setTitle(R.string.Attenzione);
	 	    	     avviso_riavvio_evtavia.setMessage(R.string.VuoiRicominciare)
	 	    	           .setCancelable(false)
	 	    	           .setPositiveButton(R.string.YesButton, new DialogInterface.OnClickListener() {
	 	    	                     public void onClick(DialogInterface dialog, int id)
	 	    	                              {
	 	    	                        	    inizializzaEvtavia(ScreenEvtavia);
	 	    	                              }})
	 	    	          .setNegativeButton(R.string.NoButton, new DialogInterface.OnClickListener()
	 	    	                     {
	 	    	                        public void onClick(DialogInterface dialog, int id)
	 	    	                        {
	 	    	                                dialog.cancel();
	 	    	                        }
	 	    	                     });
			   		 avviso_riavvio_evtavia.show();
			   		 break;
	 	    case ScreenInfo:
                     // The info dialog, like the others, leaves the current screen recorded
                     // unchanged.
                     numero = schermoPrecedente;
   		     		 Dialog dialog1 = new Dialog(this);
   		     		 dialog1.setContentView(R.layout.info);
   		   		     dialog1.setTitle("Info");
   		   		     dialog1.setCancelable(true); 
   		   		     dialog1.show();
   		     		 Button button1 = (Button) dialog1.findViewById(R.id.button1);
   		         	 button1.setOnClickListener(new OnClickListener() {
   		     			public void onClick(View v) {
   		     				dialog1.cancel();
   		     				}
   		     			});    	
   		      		     break;
	 	    }
	 	    schermoPrecedente = numero;
	  }
  
	 /**
	  * Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 11
	  * dp at density 1.5 gives 16.5 + 0.5 = 17.0, so 17.
	  */
	 static int convDipPixel(float valoreDip)
	 {
		 return (int) (valoreDip * scale + 0.5f);
	 }
	 
	 /**
	  * The sign-of-the-cross texts are coloured yellow and all the others white, and every one
	  * starts invisible.
	  */
	 public void inizializzaTextViewPreghiere(){
			textViewSegnoCroceEsperti      = (TextView) findViewById(R.id.textViewSegnoCroceEsperti);
			textViewSegnoCroceEsperti.setVisibility(TextView.INVISIBLE);
			textViewSegnoCroceEsperti.setTextColor(Color.YELLOW);
			textViewSegnoCroce      = (TextView) findViewById(R.id.textViewSegnoCroce);
			textViewSegnoCroce.setVisibility(TextView.INVISIBLE);
			textViewSegnoCroce.setTextColor(Color.YELLOW);
			textViewPrimaInvocazionePadreNostro      = (TextView) findViewById(R.id.textViewPrimaInvocazionePadreNostro);
			textViewPrimaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewPrimaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewSecondaInvocazionePadreNostro      = (TextView) findViewById(R.id.textViewSecondaInvocazionePadreNostro);
			textViewSecondaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewSecondaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewTerzaInvocazionePadreNostro      = (TextView) findViewById(R.id.textViewTerzaInvocazionePadreNostro);
			textViewTerzaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewTerzaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewQuartaInvocazionePadreNostro    = (TextView) findViewById(R.id.textViewQuartaInvocazionePadreNostro);
			textViewQuartaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewQuartaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewQuintaInvocazionePadreNostro      = (TextView) findViewById(R.id.textViewQuintaInvocazionePadreNostro);
			textViewQuintaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewQuintaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewSestaInvocazionePadreNostro    = (TextView) findViewById(R.id.textViewSestaInvocazionePadreNostro);
			textViewSestaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewSestaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewSettimaInvocazionePadreNostro      = (TextView) findViewById(R.id.textViewSettimaInvocazionePadreNostro);
			textViewSettimaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewSettimaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewOttavaInvocazionePadreNostro    = (TextView) findViewById(R.id.textViewOttavaInvocazionePadreNostro);
			textViewOttavaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewOttavaInvocazionePadreNostro.setTextColor(Color.WHITE);
			textViewNonaInvocazionePadreNostro      = (TextView) findViewById(R.id.textViewNonaInvocazionePadreNostro);
			textViewNonaInvocazionePadreNostro.setVisibility(TextView.INVISIBLE);
			textViewNonaInvocazionePadreNostro.setTextColor(Color.WHITE);
			PaterSanMichele      = (TextView) findViewById(R.id.PaterSanMichele);
			PaterSanMichele.setVisibility(TextView.INVISIBLE);
			PaterSanMichele.setTextColor(Color.WHITE);
			PaterSanGabriele      = (TextView) findViewById(R.id.PaterSanGabriele);
			PaterSanGabriele.setVisibility(TextView.INVISIBLE);
			PaterSanGabriele.setTextColor(Color.WHITE);
			PaterSanRaffaele      = (TextView) findViewById(R.id.PaterSanRaffaele);
			PaterSanRaffaele.setVisibility(TextView.INVISIBLE);
			PaterSanRaffaele.setTextColor(Color.WHITE);
			PaterAngeloCustode      = (TextView) findViewById(R.id.PaterAngeloCustode);
			PaterAngeloCustode.setVisibility(TextView.INVISIBLE);
			PaterAngeloCustode.setTextColor(Color.WHITE);
			Antifona      = (TextView) findViewById(R.id.Antifona);
			Antifona.setVisibility(TextView.INVISIBLE);
			Antifona.setTextColor(Color.WHITE);
			OrazioneFinale      = (TextView) findViewById(R.id.OrazioneFinale);
			OrazioneFinale.setVisibility(TextView.INVISIBLE);
			OrazioneFinale.setTextColor(Color.WHITE);
			AntifonaEsperti      = (TextView) findViewById(R.id.AntifonaEsperti);
			AntifonaEsperti.setVisibility(TextView.INVISIBLE);
			AntifonaEsperti.setTextColor(Color.WHITE);
			OrazioneFinaleEsperti      = (TextView) findViewById(R.id.OrazioneFinaleEsperti);
			OrazioneFinaleEsperti.setVisibility(TextView.INVISIBLE);
			OrazioneFinaleEsperti.setTextColor(Color.WHITE);
			textViewAveMaria      = (TextView) findViewById(R.id.textViewAveMaria);
			textViewAveMaria.setVisibility(TextView.INVISIBLE);
			textViewAveMaria.setTextColor(Color.WHITE);
			textViewSegnoCroceFinale      = (TextView) findViewById(R.id.textViewSegnoCroceFinale);
			textViewSegnoCroceFinale.setVisibility(TextView.INVISIBLE);
			textViewSegnoCroceFinale.setTextColor(Color.YELLOW);
			textViewSegnoCroceEspertiFine      = (TextView) findViewById(R.id.textViewSegnoCroceEspertiFine);
			textViewSegnoCroceEspertiFine.setVisibility(TextView.INVISIBLE);
			textViewSegnoCroceEspertiFine.setTextColor(Color.YELLOW);
	 }
	 
	 /**
	  * The counter and flags are cleared before the layout is built so the panel chooser sees
	  * counter 0 and start false and shows the opening question. No picture is measured here, so
	  * the geometry keeps its last values, or those from onCreate. Setting schermoPrecedente to
	  * screen makes a later menu request for that same screen a no-op.
	  */
	 void inizializzaEvtavia(int screen){
   	     DrawView.contatore = 0;
   		 DrawView.contatore_button_prev_next = false;
   		 SanMichele.SoComeSiRecita = true;
   		 setContentView(R.layout.main);
		 schermoPrecedente = screen;
		 SanMichele.start  = false;
   		 imposta_layout_schermo_main();	 
	 }
	  
	 /**
	  * Derives the geometry with integer arithmetic. For example, a 720 x 1000 picture at density
	  * 2 gives convDipPixel(30) = 60, centre 500 - 60 = 440, raggioX 360 - 60 = 300, raggioY 360,
	  * raggioGrano 300 / 17 = 17 and aloneGrano 8. A picture not yet measured reports 0 sizes,
	  * giving -60 for the first two at that density.
	  */
	 void impostaValoriEvtavia(){
	     centroY_SanMichele       = (alt_schermo / 2) - convDipPixel(30);
	   	 raggioX_SanMichele       = (larg_schermo / 2)  - convDipPixel(30);
	   	 raggioY_SanMichele       = (int) (1.2 * raggioX_SanMichele);
         raggioGrano           = raggioX_SanMichele/17;
         aloneGrano            = raggioGrano/2;
	 }
}
