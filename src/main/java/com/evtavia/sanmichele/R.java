package com.evtavia.sanmichele;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bkbutton=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int medaglietta=0x7f020002;
        public static final int michele=0x7f020003;
        public static final int sfondo=0x7f020004;
    }
    public static final class id {
        public static final int Antifona=0x7f050016;
        public static final int AntifonaEsperti=0x7f050018;
        public static final int ButtonGroupPrevNext=0x7f050023;
        public static final int ButtonGroupRequestSeLaSai=0x7f05001f;
        public static final int ButtonGroupTheEnd=0x7f050027;
        public static final int ConQuestaEvtavia=0x7f050031;
        public static final int End=0x7f050028;
        public static final int Next=0x7f050025;
        public static final int NoButton=0x7f050021;
        public static final int OrazioneFinale=0x7f050017;
        public static final int OrazioneFinaleEsperti=0x7f050019;
        public static final int PaterAngeloCustode=0x7f050015;
        public static final int PaterSanGabriele=0x7f050013;
        public static final int PaterSanMichele=0x7f050012;
        public static final int PaterSanRaffaele=0x7f050014;
        public static final int PrevNext=0x7f050022;
        public static final int Previous=0x7f050024;
        public static final int RequestSeLaSai=0x7f05001d;
        public static final int TheEnd=0x7f050026;
        public static final int TitoloPromesse=0x7f050030;
        public static final int YesButton=0x7f050020;
        public static final int button1=0x7f050004;
        public static final int frameLayout1=0x7f050000;
        public static final int frameLayout_promesse=0x7f05002f;
        public static final int group_delete=0x7f050029;
        public static final int imageView2=0x7f050005;
        public static final int imageViewMichele=0x7f050032;
        public static final int layout=0x7f050006;
        public static final int menu_evtavia=0x7f05002c;
        public static final int menu_info=0x7f05002e;
        public static final int menu_michele=0x7f05002a;
        public static final int menu_promesse=0x7f05002b;
        public static final int menu_riavvia=0x7f05002d;
        public static final int scrollView1=0x7f050001;
        public static final int tableLayout1=0x7f050002;
        public static final int textViewAveMaria=0x7f05001a;
        public static final int textViewInfo=0x7f050003;
        public static final int textViewNonaInvocazionePadreNostro=0x7f050011;
        public static final int textViewOttavaInvocazionePadreNostro=0x7f050010;
        public static final int textViewPrimaInvocazionePadreNostro=0x7f050009;
        public static final int textViewQuartaInvocazionePadreNostro=0x7f05000c;
        public static final int textViewQuintaInvocazionePadreNostro=0x7f05000d;
        public static final int textViewSaiComeSiRecita=0x7f05001e;
        public static final int textViewSecondaInvocazionePadreNostro=0x7f05000a;
        public static final int textViewSegnoCroce=0x7f050008;
        public static final int textViewSegnoCroceEsperti=0x7f050007;
        public static final int textViewSegnoCroceEspertiFine=0x7f05001c;
        public static final int textViewSegnoCroceFinale=0x7f05001b;
        public static final int textViewSestaInvocazionePadreNostro=0x7f05000e;
        public static final int textViewSettimaInvocazionePadreNostro=0x7f05000f;
        public static final int textViewTerzaInvocazionePadreNostro=0x7f05000b;
    }
    public static final class layout {
        public static final int info=0x7f030000;
        public static final int main=0x7f030001;
        public static final int menu=0x7f030002;
        public static final int promesse=0x7f030003;
        public static final int schermo_uno=0x7f030004;
    }
    public static final class string {
        public static final int Antifona=0x7f040011;
        public static final int AntifonaEsperti=0x7f040013;
        public static final int Attenzione=0x7f040023;
        public static final int ConQuestaEvtavia=0x7f040027;
        public static final int Evtavia=0x7f04001f;
        public static final int End=0x7f04001c;
        public static final int Esci=0x7f040022;
        public static final int Info=0x7f040021;
        public static final int Michele=0x7f04001d;
        public static final int Next=0x7f04001b;
        public static final int NoButton=0x7f040019;
        public static final int OrazioneFinale=0x7f040012;
        public static final int OrazioneFinaleEsperti=0x7f040014;
        public static final int PaterAngeloCustode=0x7f04000f;
        public static final int PaterSanGabriele=0x7f04000d;
        public static final int PaterSanMichele=0x7f04000c;
        public static final int PaterSanRaffaele=0x7f04000e;
        public static final int Previous=0x7f04001a;
        public static final int Promesse=0x7f04001e;
        public static final int Riavvia=0x7f040020;
        public static final int TitoloPromesse=0x7f040026;
        public static final int VuoiRicominciare=0x7f040024;
        public static final int VuoiUscire=0x7f040025;
        public static final int YesButton=0x7f040018;
        public static final int app_name=0x7f040000;
        public static final int textViewAveMaria=0x7f040010;
        public static final int textViewNonaInvocazionePadreNostro=0x7f04000b;
        public static final int textViewOttavaInvocazionePadreNostro=0x7f04000a;
        public static final int textViewPrimaInvocazionePadreNostro=0x7f040003;
        public static final int textViewQuartaInvocazionePadreNostro=0x7f040006;
        public static final int textViewQuintaInvocazionePadreNostro=0x7f040007;
        public static final int textViewSaiComeSiRecita=0x7f040017;
        public static final int textViewSecondaInvocazionePadreNostro=0x7f040004;
        public static final int textViewSegnoCroce=0x7f040002;
        public static final int textViewSegnoCroceEsperti=0x7f040001;
        public static final int textViewSegnoCroceEspertiFine=0x7f040016;
        public static final int textViewSegnoCroceFinale=0x7f040015;
        public static final int textViewSestaInvocazionePadreNostro=0x7f040008;
        public static final int textViewSettimaInvocazionePadreNostro=0x7f040009;
        public static final int textViewTerzaInvocazionePadreNostro=0x7f040005;
    }
}
