/*
 * Robolectric tests drive SanMichele through its real views and menu. A tap on the start image
 * opens the chaplet, Yes or No picks a path, and Previous/Next move DrawView.contatore while the
 * tests check visible texts and bead colours. The helpers share one activity and the scritte list,
 * which is filled by a Canvas that records drawText calls. Each test first resets the static
 * DrawView and SanMichele fields, because static state outlives a single test.
 */
package com.evtavia.sanmichele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 *  Un test per ogni lavoro dell'app, da SanMichele come la avvia Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class SanMicheleTest {

	/**
	 * Expected colour of a bead already passed, for example gr[1] after two Next presses or gr[4]
	 * after five.
	 */
	static final int ARANCIO = Color.rgb(240, 147, 0);

	SanMichele activity;
	/** I testi scritti sul canvas nell'ultimo disegno */
	List<String> scritte = new ArrayList<String>();

	/**
	 * The static fields are reset before the activity is built, so they are already in place when
	 * its creation code runs.
	 */
	@Before
	public void avvia() {
		// Contatore e flag sono statici: li riporto all'inizio prima di ogni test
		DrawView.contatore = 0;
		DrawView.contatore_button_prev_next = false;
		SanMichele.start = false;
		SanMichele.SoComeSiRecita = true;
		// setup() takes the activity through create, start, resume and visible, so views are laid
		// out and have a width.
		activity = Robolectric.buildActivity(SanMichele.class).setup().get();
	}

	/** Tocca l'immagine della schermata iniziale e disegna i primi due fotogrammi */
	DrawView apriConTocco() {
		View immagine = activity.findViewById(R.id.imageViewMichele);
		// Sends only ACTION_DOWN at (10,10) with down and event time 0, and no ACTION_UP.
		immagine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		disegna();
		// Draws twice and returns the view from the second draw, which is the state the tests
		// assert on.
		return disegna();
	}

	/** Disegna la DrawView su un canvas, come farebbe lo schermo */
	DrawView disegna() {
		// Assumes the DrawView is the first child of R.id.layout; any other child makes this cast
		// throw.
		DrawView view = (DrawView) ((LinearLayout) activity.findViewById(R.id.layout)).getChildAt(0);
		// Clearing first keeps only the texts of this draw, so contains("Grano 43") reflects the
		// current frame alone.
		scritte.clear();
		// Only the drawText(String, float, float, Paint) overload is captured; other overloads
		// still draw normally and are not recorded.
		view.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String testo, float x, float y, Paint paint) {
				scritte.add(testo);
			}
		});
		return view;
	}

	/** Preme il pulsante n volte, disegnando dopo ogni tocco */
	DrawView premi(int pulsante, int volte) {
		// With volte at 0 no click happens and null is returned.
		DrawView view = null;
		for (int i = 0; i < volte; i++) {
			activity.findViewById(pulsante).performClick();
			// Drawing after every click mirrors the screen redrawing between taps.
			view = disegna();
		}
		return view;
	}

	int visibilita(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void avvioMostraImmagineEMenu() {
		View immagine = activity.findViewById(R.id.imageViewMichele);
		assertEquals(View.VISIBLE, immagine.getVisibility());
		// Il menu che la finestra chiede all'activity
		Menu menu = new PopupMenu(activity, immagine).getMenu();
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals(5, menu.size());
		assertEquals(activity.getString(R.string.Evtavia), menu.findItem(R.id.menu_evtavia).getTitle());
	}

	@Test
	public void toccoSullImmagineApreLaCoroncina() {
		View immagine = activity.findViewById(R.id.imageViewMichele);
		// Width is read before the tap. For a width of 320, the radius must be 160 minus
		// convDipPixel(30).
		int larghezza = immagine.getWidth();
		DrawView view = apriConTocco();
		assertTrue(larghezza > 0);
		assertEquals(larghezza, SanMichele.larg_schermo);
		assertEquals(larghezza / 2 - SanMichele.convDipPixel(30), SanMichele.raggioX_SanMichele);
		assertEquals(View.VISIBLE, visibilita(R.id.RequestSeLaSai));
		assertEquals(View.INVISIBLE, visibilita(R.id.PrevNext));
		// Index 39 must exist, so the chaplet has at least 40 beads.
		assertNotNull(view.gr[39]);
	}

	@Test
	public void rispostaSiMostraITestiBrevi() {
		apriConTocco();
		premi(R.id.YesButton, 1);
		assertEquals(View.INVISIBLE, visibilita(R.id.RequestSeLaSai));
		assertEquals(View.VISIBLE, visibilita(R.id.PrevNext));
		assertEquals(View.VISIBLE, visibilita(R.id.textViewSegnoCroceEsperti));
		assertEquals(View.INVISIBLE, visibilita(R.id.textViewSegnoCroce));
		premi(R.id.Next, 1);
		assertEquals(View.INVISIBLE, visibilita(R.id.textViewPrimaInvocazionePadreNostro));
	}

	@Test
	public void avantiEIndietroPercorronoIGrani() {
		apriConTocco();
		// The No path is chosen. A Previous press at contatore 0 keeps it at 0.
		premi(R.id.NoButton, 1);
		premi(R.id.Previous, 1);
		assertEquals(0, DrawView.contatore);
		assertEquals(View.VISIBLE, visibilita(R.id.textViewSegnoCroce));
		// From 0, two Next presses give contatore 2, the text "Grano 2" and gr[1] turned ARANCIO.
		DrawView view = premi(R.id.Next, 2);
		assertEquals(2, DrawView.contatore);
		assertTrue(scritte.contains("Grano 2"));
		assertEquals(View.VISIBLE, visibilita(R.id.textViewAveMaria));
		assertEquals(ARANCIO, view.gr[1].grano.getColor());
		// One step back gives contatore 1, and gr[1] gets another colour.
		view = premi(R.id.Previous, 1);
		assertEquals(Color.rgb(255, 247, 147), view.gr[1].grano.getColor());
		assertEquals(View.VISIBLE, visibilita(R.id.textViewPrimaInvocazionePadreNostro));
		// 1 + 39 = 40, the last bead with a written number.
		premi(R.id.Next, 39);
		assertEquals(40, DrawView.contatore);
		assertEquals(View.VISIBLE, visibilita(R.id.PaterAngeloCustode));
		assertTrue(scritte.contains("Grano 40"));
		// 40 + 3 = 43. No bead number is drawn, and the final sign of the cross shows.
		premi(R.id.Next, 3);
		assertEquals(43, DrawView.contatore);
		assertFalse(scritte.contains("Grano 43"));
		assertEquals(View.VISIBLE, visibilita(R.id.textViewSegnoCroceFinale));
		assertEquals(View.INVISIBLE, visibilita(R.id.TheEnd));
		// A further Next leaves contatore at 43 but swaps the navigation buttons for TheEnd.
		premi(R.id.Next, 1);
		assertEquals(43, DrawView.contatore);
		assertEquals(View.VISIBLE, visibilita(R.id.TheEnd));
		assertEquals(View.INVISIBLE, visibilita(R.id.PrevNext));
	}

	@Test
	public void fineRicominciaDaCapo() {
		apriConTocco();
		premi(R.id.NoButton, 1);
		// 43 presses reach the last step and the 44th shows TheEnd.
		premi(R.id.Next, 44);
		activity.findViewById(R.id.End).performClick();
		disegna();
		assertEquals(0, DrawView.contatore);
		assertFalse(SanMichele.start);
		assertEquals(View.VISIBLE, visibilita(R.id.RequestSeLaSai));
		assertEquals(View.INVISIBLE, visibilita(R.id.TheEnd));
	}

	@Test
	public void menuPromesseApreIlDialogo() {
		shadowOf(activity).clickMenuItem(R.id.menu_promesse);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.TitoloPromesse), shadowOf(dialog).getTitle());
		TextView testo = dialog.findViewById(R.id.ConQuestaEvtavia);
		assertEquals(activity.getString(R.string.ConQuestaEvtavia), testo.getText().toString());
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuInfoApreIlDialogo() {
		shadowOf(activity).clickMenuItem(R.id.menu_info);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Info", shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuRiavviaChiedeConferma() {
		apriConTocco();
		premi(R.id.NoButton, 1);
		premi(R.id.Next, 3);
		shadowOf(activity).clickMenuItem(R.id.menu_riavvia);
		AlertDialog avviso = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.VuoiRicominciare), shadowOf(avviso).getMessage().toString());
		// Idling the main looper runs anything the dialog button queued before the asserts;
		// cancelling keeps contatore at 3.
		avviso.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, DrawView.contatore);
		assertEquals(View.VISIBLE, visibilita(R.id.PrevNext));
		shadowOf(activity).clickMenuItem(R.id.menu_riavvia);
		// Confirming resets contatore to 0 and shows the Yes/No question again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, DrawView.contatore);
		assertEquals(View.VISIBLE, visibilita(R.id.RequestSeLaSai));
	}

	@Test
	public void ritornoAllaHomeERipresa() {
		apriConTocco();
		premi(R.id.NoButton, 1);
		premi(R.id.Next, 5);
		// menu_michele shows the image again; menu_evtavia then returns to the chaplet at the same
		// bead.
		shadowOf(activity).clickMenuItem(R.id.menu_michele);
		assertEquals(View.VISIBLE, visibilita(R.id.imageViewMichele));
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(activity).clickMenuItem(R.id.menu_evtavia);
		disegna();
		DrawView view = disegna();
		assertEquals(5, DrawView.contatore);
		assertEquals(View.VISIBLE, visibilita(R.id.PrevNext));
		assertEquals(View.VISIBLE, visibilita(R.id.textViewSecondaInvocazionePadreNostro));
		// After five steps gr[4] is passed (ARANCIO) and gr[8] is still white.
		assertEquals(ARANCIO, view.gr[4].grano.getColor());
		assertEquals(Color.WHITE, view.gr[8].grano.getColor());
	}

	@Test
	public void riaperturaDopoIlGrano40NonSiBlocca() {
		apriConTocco();
		premi(R.id.NoButton, 1);
		// 41 presses leave contatore past bead 40 before leaving and reopening, and gr[39] must
		// still be coloured as passed.
		premi(R.id.Next, 41);
		shadowOf(activity).clickMenuItem(R.id.menu_michele);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(activity).clickMenuItem(R.id.menu_evtavia);
		disegna();
		DrawView view = disegna();
		assertEquals(View.VISIBLE, visibilita(R.id.Antifona));
		assertEquals(ARANCIO, view.gr[39].grano.getColor());
	}

	@Test
	public void tornandoDallaFineSiVedeUnSoloTesto() {
		apriConTocco();
		premi(R.id.YesButton, 1);
		premi(R.id.Next, 43);
		assertEquals(View.VISIBLE, visibilita(R.id.textViewSegnoCroceEspertiFine));
		// One step back from the end must leave only the closing prayer visible and hide the final
		// sign of the cross.
		premi(R.id.Previous, 1);
		assertEquals(View.VISIBLE, visibilita(R.id.OrazioneFinaleEsperti));
		assertEquals(View.INVISIBLE, visibilita(R.id.textViewSegnoCroceEspertiFine));
	}
}
