/*
 * Keeps one bead's centre and an antialiased Paint built with the given colour, which drawing code
 * reads and may recolour.
 */
package com.evtavia.sanmichele;

import android.graphics.Paint;

/**
 *  Un grano della coroncina: il centro e il Paint con cui DrawView lo disegna e lo colora.
 */
public class Grano {
	
	float CoordX;
	float CoordY;
	Paint grano=new Paint();
	
	public Grano(float CoordX, float CoordY, int colore) {
		this.CoordX=CoordX;
		this.CoordY=CoordY;
		grano.setAntiAlias(true);
		grano.setColor(colore);
	}
}
