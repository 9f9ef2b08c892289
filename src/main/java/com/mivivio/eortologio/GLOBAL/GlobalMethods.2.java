package com.mivivio.eortologio.GLOBAL;

import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.SaintImages;
import java.util.ArrayList;

public class GlobalMethods
{
    /**
     * Builds a new ArrayList with new SaintImages objects on every call. Each caller owns its
     * result and may add, remove or reorder entries without affecting any other caller or later
     * call. The price is rebuilding every entry each time, so code that needs the list repeatedly
     * can keep one result rather than calling this in a loop. Every R.drawable field named here
     * must exist as a drawable resource in the app, or the project does not compile. Deleting or
     * renaming an image file therefore means editing the matching entry here in the same change.
     */
    public static ArrayList<SaintImages> getListOfSaintImages() {
        ArrayList<SaintImages> list = new ArrayList<SaintImages>();

        // Each entry takes, in order, the full title, the bundled drawable, the remote image URL
        // and the bare name. The title prefix varies: ΑΓΙΟΣ, ΑΓΙΑ, ΑΓΙΟΙ, ΟΙ, ΠΡΟΦΗΤΗΣ, or none,
        // as in ΙΩΑΝΝΗΣ Ο ΔΑΜΑΣΚΗΝΟΣ. So the bare name cannot be recovered by dropping the first
        // word of the title, and the fourth argument is where it comes from. Some titles carry an
        // epithet after the name, as in ΓΡΗΓΟΡΙΟΣ Ο ΘΕΟΛΟΓΟΣ, while the fourth argument stays the
        // plain ΓΡΗΓΟΡΙΟΣ.
        list.add(new SaintImages("ΑΓΙΟΣ ΑΘΑΝΑΣΙΟΣ", R.drawable.athanasius , "http://saints.example/saint_images/athanasius.jpg", "ΑΘΑΝΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΑΙΚΑΤΕΡΙΝΗ", R.drawable.katherine , "http://saints.example/saint_images/katherine.jpg", "ΑΙΚΑΤΕΡΙΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΛΕΞΑΝΔΡΟΣ", R.drawable.alexander , "http://saints.example/saint_images/alexander.jpg", "ΑΛΕΞΑΝΔΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΙ ΑΝΑΡΓΥΡΟΙ", R.drawable.anargyroi , "http://saints.example/saint_images/anargyroi.jpg", "ΑΝΑΡΓΥΡΟΙ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΑΝΑΣΤΑΣΙΑ", R.drawable.anastasia , "http://saints.example/saint_images/anastasia.jpg", "ΑΝΑΣΤΑΣΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΔΡΕΑΣ", R.drawable.andreas , "http://saints.example/saint_images/andreas.jpg", "ΑΝΔΡΕΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΑΝΝΑ", R.drawable.anna , "http://saints.example/saint_images/anna.jpg", "ΑΝΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΤΩΝΙΟΣ", R.drawable.anthonios , "http://saints.example/saint_images/anthonios.jpg", "ΑΝΤΩΝΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΙ ΑΠΟΣΤΟΛΟΙ", R.drawable.apostoloi , "http://saints.example/saint_images/apostoloi.jpg", "ΑΠΟΣΤΟΛΟΙ"));

        //Arxaggeloi
        list.add(new SaintImages("ΟΙ ΑΡΧΑΓΓΕΛΟΙ", R.drawable.archangeloi , "http://saints.example/saint_images/archangeloi.jpg", "ΑΡΧΑΓΓΕΛΟΙ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΡΤΕΜΙΟΣ", R.drawable.artemios , "http://saints.example/saint_images/artemios.jpg", "ΑΡΤΕΜΙΟΣ"));
        
        // This and the following Α entries sort before ΑΡΤΕΜΙΟΣ but come after it. Within a letter
        // group the list is not alphabetical, and the groups are not strictly in order either.
        // Nothing should rely on sorted order, for example by binary searching the result. Sort a
        // copy if order matters.
        list.add(new SaintImages("ΑΓΙΟΣ ΑΚΑΚΙΟΣ", R.drawable.akakios , "http://saints.example/saint_images/akakios.jpg", "ΑΚΑΚΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΑΝΙΑΣ", R.drawable.ananias , "http://saints.example/saint_images/ananias.jpg", "ΑΝΑΝΙΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΔΡΟΝΙΚΟΣ", R.drawable.andronikos , "http://saints.example/saint_images/andronikos.jpg", "ΑΝΔΡΟΝΙΚΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΘΙΜΟΣ", R.drawable.anthimos , "http://saints.example/saint_images/anthimos.jpg", "ΑΝΘΙΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΒΑΣΙΛΕΙΟΣ", R.drawable.basileios , "http://saints.example/saint_images/basileios.jpg", "ΒΑΣΙΛΕΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΒΛΑΣΙΟΣ", R.drawable.vlasios , "http://saints.example/saint_images/vlasios.jpg", "ΒΛΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΒΑΡΒΑΡΑ", R.drawable.barbara , "http://saints.example/saint_images/barbara.jpg", "ΒΑΡΒΑΡΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΒΙΚΤΩΡ", R.drawable.viktor , "http://saints.example/saint_images/viktor.jpg", "ΒΙΚΤΩΡ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΑΒΡΙΗΛ ", R.drawable.gabrihl , "http://saints.example/saint_images/gabrihl.jpg", "ΓΑΒΡΙΗΛ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΩΡΓΙΟΣ", R.drawable.georgios , "http://saints.example/saint_images/georgios.jpg", "ΓΕΩΡΓΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΡΗΓΟΡΙΟΣ Ο ΘΕΟΛΟΓΟΣ", R.drawable.gregorios_theologos , "http://saints.example/saint_images/gregorios_theologos.jpg", "ΓΡΗΓΟΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΛΑΣΙΟΣ", R.drawable.gelasios , "http://saints.example/saint_images/gelasios.jpg", "ΓΕΛΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΡΑΣΙΜΟΣ", R.drawable.gerasimos , "http://saints.example/saint_images/gerasimos.jpg", "ΓΕΡΑΣΙΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΡΟΝΤΙΟΣ", R.drawable.gerontios , "http://saints.example/saint_images/gerontios.jpg", "ΓΕΡΟΝΤΙΟΣ"));
        
        // ΔΑΜΙΑΝΟΣ uses the same anargyroi drawable and URL as the ΑΓΙΟΙ ΑΝΑΡΓΥΡΟΙ entry.
        // Replacing or renaming that resource or remote file changes the picture for both entries.
        // If the two pictures must differ, give this entry its own drawable and file.
        list.add(new SaintImages("ΑΓΙΟΣ ΔΑΜΙΑΝΟΣ", R.drawable.anargyroi , "http://saints.example/saint_images/anargyroi.jpg", "ΔΑΜΙΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΗΜΗΤΡΙΟΣ", R.drawable.dimitrios , "http://saints.example/saint_images/dimitrios.jpg", "ΔΗΜΗΤΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΙΟΝΥΣΙΟΣ", R.drawable.dionysios , "http://saints.example/saint_images/dionysios.jpg", "ΔΙΟΝΥΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΑΒΙΔ", R.drawable.david , "http://saints.example/saint_images/david.jpg", "ΔΑΒΙΔ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΙΟΜΗΔΗΣ", R.drawable.diomidis , "http://saints.example/saint_images/diomidis.jpg", "ΔΙΟΜΗΔΗΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΙΡΗΝΗ", R.drawable.irene , "http://saints.example/saint_images/irene.jpg", "ΕΙΡΗΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΛΕΝΗ", R.drawable.eleni , "http://saints.example/saint_images/eleni.jpg", "ΕΛΕΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΛΕΥΘΕΡΙΟΣ", R.drawable.eleutherios , "http://saints.example/saint_images/eleutherios.jpg", "ΕΛΕΥΘΕΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΛΙΣΑΒΕΤ", R.drawable.elisabeth , "http://saints.example/saint_images/elisabeth.jpg", "ΕΛΙΣΑΒΕΤ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΥΓΕΝΙΑ", R.drawable.eugenia , "http://saints.example/saint_images/eugenia.jpg", "ΕΥΓΕΝΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΥΔΟΚΙΑ", R.drawable.eudokia , "http://saints.example/saint_images/eudokia.jpg", "ΕΥΔΟΚΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΥΘΥΜΙΟΣ", R.drawable.euthymios , "http://saints.example/saint_images/euthymios.jpg", "ΕΥΘΥΜΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΥΦΗΜΙΑ", R.drawable.eufimia , "http://saints.example/saint_images/eufimia.jpg", "ΕΥΦΗΜΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΥΣΤΑΘΙΟΣ", R.drawable.eustathios , "http://saints.example/saint_images/eustathios.jpg", "ΕΥΣΤΑΘΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΦΡΑΙΜ", R.drawable.efraim , "http://saints.example/saint_images/efraim.jpg", "ΕΦΡΑΙΜ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΖΑΦΕΙΡΙΟΣ", R.drawable.zafeirios , "http://saints.example/saint_images/zafeirios.jpg", "ΖΑΦΕΙΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΖΑΚΧΑΙΟΣ", R.drawable.zakxaios , "http://saints.example/saint_images/zakxaios.jpg", "ΖΑΚΧΑΙΟΣ"));
        
        list.add(new SaintImages("ΠΡΟΦΗΤΗΣ ΗΛΙΑΣ", R.drawable.profitis_ilias , "http://saints.example/saint_images/profitis_ilias.jpg", "ΗΛΙΑΣ "));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΔΟΣΙΟΣ", R.drawable.theodosios , "http://saints.example/saint_images/theodosios.jpg", "ΘΕΟΔΟΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΔΩΡΟΣ", R.drawable.theodoros , "http://saints.example/saint_images/theodoros.jpg", "ΘΕΟΔΩΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΑΔΔΑΙΟΣ", R.drawable.thadaios, "http://saints.example/saint_images/thadaios.jpg", "ΘΑΔΔΑΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΘΕΟΔΟΣΙΑ", R.drawable.thedosia , "http://saints.example/saint_images/thedosia.jpg", "ΘΕΟΔΟΣΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΘΕΟΔΟΤΗ", R.drawable.thedoti , "http://saints.example/saint_images/thedoti.jpg", "ΘΕΟΔΟΤΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΦΑΝΗΣ", R.drawable.theofanis, "http://saints.example/saint_images/theofanis.jpg", "ΘΕΟΦΑΝΗΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΩΜΑΣ", R.drawable.thomas, "http://saints.example/saint_images/thomas.jpg", "ΘΩΜΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΦΙΛΟΣ", R.drawable.theofilos, "http://saints.example/saint_images/theofilos.jpg", "ΘΕΟΦΙΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΔΟΥΛΗ", R.drawable.theodouli, "http://saints.example/saint_images/theodouli.jpg", "ΘΕΟΔΟΥΛΗ"));

        // This name key has two words separated by a space, while the others have one. Code that
        // splits or matches the fourth argument cannot assume a single word. The entry sits
        // between the Θ and Ι groups instead of with the other Τ names.
        list.add(new SaintImages("ΟΙ ΤΡΕΙΣ ΙΕΡΑΡΧΕΣ", R.drawable.tries_hierarches, "http://saints.example/saint_images/tries_hierarches.jpg", "ΤΡΕΙΣ ΙΕΡΑΡΧΕΣ"));

        // The last argument is not unique. ΙΑΚΩΒΟΣ appears here and again in the next entry, and
        // ΙΩΑΝΝΗΣ appears on four entries further down. Anything that maps this name to a single
        // entry will find more than one. A first-match search returns whichever comes first in
        // this list, so reordering these entries changes what such a search returns.
        list.add(new SaintImages("ΑΓΙΟΣ ΙΑΚΩΒΟΣ Ο ΑΔΕΛΦΟΘΕΟΣ", R.drawable.iakovos_adelfotheos, "http://saints.example/saint_images/iakovos_adelfotheos.jpg", "ΙΑΚΩΒΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΙΑΚΩΒΟΣ Ο ΠΕΡΣΗΣ ", R.drawable.iakovos_persis, "http://saints.example/saint_images/iakovos_persis.jpg", "ΙΑΚΩΒΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΩΑΚΕΙΜ", R.drawable.ioakim, "http://saints.example/saint_images/ioakim.jpg", "ΙΩΑΚΕΙΜ"));

        list.add(new SaintImages("ΙΩΑΝΝΗΣ Ο ΔΑΜΑΣΚΗΝΟΣ", R.drawable.ioannis_damaskinos, "http://saints.example/saint_images/ioannis_damaskinos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("IΩΑΝΝΗΣ Ο ΘΕΟΛΟΓΟΣ", R.drawable.ioannis_theologos, "http://saints.example/saint_images/ioannis_theologos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("ΙΩΑΝΝΗΣ Ο ΠΡΟΔΡΟΜΟΣ", R.drawable.ioannis_prodromos, "http://saints.example/saint_images/ioannis_prodromos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("IΩΑΝΝΗΣ Ο ΧΡΥΣΟΣΤΟΜΟΣ", R.drawable.ioannis_xrisostomos, "http://saints.example/saint_images/ioannis_xrisostomos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΙΓΝΑΤΙΟΣ", R.drawable.ignatios, "http://saints.example/saint_images/ignatios.jpg", "ΙΓΝΑΤΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΛΑΡΙΩΝ", R.drawable.ilarion, "http://saints.example/saint_images/ilarion.jpg", "ΙΛΑΡΙΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΕΡΟΘΕΟΣ", R.drawable.ierotheos, "http://saints.example/saint_images/ierotheos.jpg", "ΙΕΡΟΘΕΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΙΩΑΝΝΑ", R.drawable.ioanna, "http://saints.example/saint_images/ioanna.jpg", "ΙΩΑΝΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΙΦΙΓΕΝΕΙΑ", R.drawable.ifigeneia, "http://saints.example/saint_images/ifigeneia.jpg", "ΙΦΙΓΕΝΕΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΩΣΗΦ", R.drawable.iosif, "http://saints.example/saint_images/iosif.jpg", "ΙΩΣΗΦ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΚΟΣΜΑΣ Ο ΑΙΤΩΛΟΣ", R.drawable.kosmas, "http://saints.example/saint_images/kosmas.jpg", "ΚΟΣΜΑΣ"));
        
        // ΚΩΝΣΤΑΝΤΙΝΟΣ uses the same eleni drawable and URL as the ΑΓΙΑ ΕΛΕΝΗ entry. Any change to
        // that image shows up in both places. This is also why there is no separate konstantinos
        // resource to keep in step.
        list.add(new SaintImages("ΑΓΙΟΣ ΚΩΝΣΤΑΝΤΙΝΟΣ", R.drawable.eleni, "http://saints.example/saint_images/eleni.jpg", "ΚΩΝΣΤΑΝΤΙΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΚΥΡΙΑΚΗ", R.drawable.kyriaki, "http://saints.example/saint_images/kyriaki.jpg", "ΚΥΡΙΑΚΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΚΥΡΙΛΛΟΣ", R.drawable.kirilos, "http://saints.example/saint_images/kirilos.jpg", "ΚΥΡΙΛΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΚΑΛΛΙΝΙΚΟΣ", R.drawable.kallinikos, "http://saints.example/saint_images/kallinikos.jpg", "ΚΑΛΛΙΝΙΚΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΚΑΛΛΙΟΠΗ", R.drawable.kalliopi, "http://saints.example/saint_images/kalliopi.jpg", "ΚΑΛΛΙΟΠΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΚΛΑΥΔΙΟΣ", R.drawable.klavdios, "http://saints.example/saint_images/klavdios.jpg", "ΚΛΑΥΔΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΛΟΥΚΑΣ", R.drawable.loukas, "http://saints.example/saint_images/loukas.jpg", "ΛΟΥΚΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΛΥΔΙΑ", R.drawable.lidia, "http://saints.example/saint_images/lidia.jpg", "ΛΥΔΙΑ"));
        
        list.add(new SaintImages("ΜΑΡΙΑ ΜΑΓΔΑΛΗΝΗ", R.drawable.maria_magdalini, "http://saints.example/saint_images/maria_magdalini.jpg", "ΜΑΡΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΜΑΡΙΝΑ", R.drawable.marina, "http://saints.example/saint_images/marina.jpg", "ΜΑΡΙΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΡΚΟΣ", R.drawable.markos, "http://saints.example/saint_images/markos.jpg", "ΜΑΡΚΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΕΘΟΔΙΟΣ", R.drawable.methodios, "http://saints.example/saint_images/methodios.jpg", "ΜΕΘΟΔΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΗΝΑΣ", R.drawable.minas, "http://saints.example/saint_images/minas.jpg", "ΜΗΝΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΙΧΑΗΛ", R.drawable.michael, "http://saints.example/saint_images/michael.jpg", "ΜΙΧΑΗΛ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΚΑΡΙΟΣ", R.drawable.makarios, "http://saints.example/saint_images/makarios.jpg", "ΜΑΚΑΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΜΑΣ", R.drawable.mamas, "http://saints.example/saint_images/mamas.jpg", "ΜΑΜΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΡΚΙΑΝΟΣ", R.drawable.markianos, "http://saints.example/saint_images/markianos.jpg", "ΜΑΡΚΙΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΜΑΡΚΙΑΝΗ", R.drawable.markiani, "http://saints.example/saint_images/markiani.jpg", "ΜΑΡΚΙΑΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΕΚΤΑΡΙΟΣ", R.drawable.nektarios, "http://saints.example/saint_images/nektarios.jpg", "ΝΕΚΤΑΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΕΣΤΩΡ", R.drawable.nestor, "http://saints.example/saint_images/nestor.jpg", "ΝΕΣΤΩΡ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΗΤΑΣ", R.drawable.nikitas, "http://saints.example/saint_images/nikitas.jpg", "ΝΙΚΗΤΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΟΛΑΟΣ", R.drawable.nicolaos, "http://saints.example/saint_images/nicolaos.jpg", "ΝΙΚΟΛΑΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΑΘΑΝΑΗΛ", R.drawable.nathanail, "http://saints.example/saint_images/nathanail.jpg", "ΝΑΘΑΝΑΗΛ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΑΟΥΜ", R.drawable.naoum, "http://saints.example/saint_images/naoum.jpg", "ΝΑΟΥΜ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΕΟΦΥΤΟΣ", R.drawable.neofitos, "http://saints.example/saint_images/neofitos.jpg", "ΝΕΟΦΥΤΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΗΦΟΡΟΣ", R.drawable.nikiforos, "http://saints.example/saint_images/nikiforos.jpg", "ΝΙΚΗΦΟΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΟΔΗΜΟΣ", R.drawable.nikodimos, "http://saints.example/saint_images/nikodimos.jpg", "ΝΙΚΟΔΗΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΝΙΝΑ", R.drawable.nina, "http://saints.example/saint_images/nina.jpg", "ΝΙΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΝΟΥΦΡΙΟΣ", R.drawable.onoufrios, "http://saints.example/saint_images/onoufrios.jpg", "ΟΝΟΥΦΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΝΗΣΙΦΟΡΟΣ", R.drawable.onisiforos, "http://saints.example/saint_images/onisiforos.jpg", "ΟΝΗΣΙΦΟΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΝΗΣΙΜΟΣ", R.drawable.onisimos, "http://saints.example/saint_images/onisimos.jpg", "ΟΝΗΣΙΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΛΥΜΠΙΑΔΑ", R.drawable.olimpiada, "http://saints.example/saint_images/olimpiada.jpg", "ΟΛΥΜΠΙΑΔΑ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΠΑΝΤΕΛΕΗΜΩΝ", R.drawable.panteleimon, "http://saints.example/saint_images/panteleimon.jpg", "ΠΑΝΤΕΛΕΗΜΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΙ ΠΑΝΤΕΣ", R.drawable.pantes, "http://saints.example/saint_images/pantes.jpg", "ΠΑΝΤΕΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΑΡΑΣΚΕΥΗ", R.drawable.paraskevi, "http://saints.example/saint_images/paraskevi.jpg", "ΠΑΡΑΣΚΕΥΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΠΑΥΛΟΣ", R.drawable.pavlos, "http://saints.example/saint_images/pavlos.jpg", "ΠΑΥΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΠΕΤΡΟΣ", R.drawable.petros, "http://saints.example/saint_images/petros.jpg", "ΠΕΤΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΠΡΟΚΟΠΙΟΣ", R.drawable.prokopios, "http://saints.example/saint_images/prokopios.jpg", "ΠΡΟΚΟΠΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΡΟΚΛΑ", R.drawable.prokla, "http://saints.example/saint_images/prokla.jpg", "ΠΡΟΚΛΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΑΜΦΙΛΟΣ", R.drawable.pamfilos, "http://saints.example/saint_images/pamfilos.jpg", "ΠΑΜΦΙΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΑΝΑΡΕΤΟΣ", R.drawable.panaretos, "http://saints.example/saint_images/panaretos.jpg", "ΠΑΝΑΡΕΤΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΕΛΑΓΙΑ", R.drawable.pelagia, "http://saints.example/saint_images/pelagia.jpg", "ΠΕΛΑΓΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΡΟΚΛΟΣ", R.drawable.proklos, "http://saints.example/saint_images/proklos.jpg", "ΠΡΟΚΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΟΡΦΥΡΙΟΣ", R.drawable.porfirios, "http://saints.example/saint_images/porfirios.jpg", "ΠΟΡΦΥΡΙΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΡΩΜΑΝΟΣ", R.drawable.romanos, "http://saints.example/saint_images/romanos.jpg", "ΡΩΜΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΡΩΜΥΛΟΣ", R.drawable.romilos, "http://saints.example/saint_images/romilos.jpg", "ΡΩΜΥΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΡΗΓΙΝΟΣ", R.drawable.riginos, "http://saints.example/saint_images/riginos.jpg", "ΡΗΓΙΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΡΑΦΑΗΛ", R.drawable.rafail, "http://saints.example/saint_images/rafail.jpg", "ΡΑΦΑΗΛ"));

        list.add(new SaintImages("ΑΓΙΑ ΣΟΦΙΑ", R.drawable.sofia, "http://saints.example/saint_images/sofia.jpg", "ΣΟΦΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΣΟΛΟΜΟΝΗ", R.drawable.solomoni, "http://saints.example/saint_images/solomoni.jpg", "ΣΟΛΟΜΟΝΗ"));
                
        list.add(new SaintImages("ΑΓΙΟΣ ΣΠΥΡΙΔΩΝ", R.drawable.spyridon, "http://saints.example/saint_images/spyridon.jpg", "ΣΠΥΡΙΔΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΤΕΦΑΝΟΣ", R.drawable.stephanos, "http://saints.example/saint_images/stephanos.jpg", "ΣΤΕΦΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΤΥΛΙΑΝΟΣ", R.drawable.stylianos, "http://saints.example/saint_images/stylianos.jpg", "ΣΤΥΛΙΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΥΜΕΩΝ", R.drawable.symeon, "http://saints.example/saint_images/symeon.jpg", "ΣΥΜΕΩΝ"));
                
        list.add(new SaintImages("ΑΓΙΟΣ ΣΑΒΒΑΣ", R.drawable.savvas, "http://saints.example/saint_images/savvas.jpg", "ΣΑΒΒΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΣΩΣΑΝΝΗ", R.drawable.sossani, "http://saints.example/saint_images/sossani.jpg", "ΣΩΣΑΝΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΕΒΑΣΤΙΑΝΟΣ", R.drawable.sebastian, "http://saints.example/saint_images/sebastian.jpg", "ΣΕΒΑΣΤΙΑΝΟΣ"));
            
                
        list.add(new SaintImages("ΑΓΙΟΣ ΣΩΣΙΠΑΤΡΟΣ", R.drawable.sosipatros, "http://saints.example/saint_images/sosipatros.jpg", "ΣΩΣΙΠΑΤΡΟΣ"));
            

        // Here the drawable is named martyrs but the remote file is 40martyrs.jpg. In every other
        // entry the drawable name matches the URL file name, as with athanasius and
        // athanasius.jpg. So for this entry neither name can be built from the other.
        list.add(new SaintImages("ΑΓΙΟΙ ΤΕΣΣΕΡΑΚΟΝΤΑ", R.drawable.martyrs, "http://saints.example/saint_images/40martyrs.jpg", "ΤΕΣΣΕΡΑΚΟΝΤΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΡΥΦΩΝ", R.drawable.tryfon, "http://saints.example/saint_images/tryfon.jpg", "ΤΡΥΦΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΑΡΑΣΙΟΣ", R.drawable.tarasios, "http://saints.example/saint_images/tarasios.jpg", "ΤΑΡΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΑΤΙΑΝΗ", R.drawable.tatiani, "http://saints.example/saint_images/tatiani.jpg", "ΤΑΤΙΑΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΙΜΟΘΕΟΣ", R.drawable.timotheos, "http://saints.example/saint_images/timotheos.jpg", "ΤΙΜΟΘΕΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΡΙΑΝΤΑΦΥΛΛΟΣ", R.drawable.triantafilos, "http://saints.example/saint_images/triantafilos.jpg", "ΤΡΙΑΝΤΑΦΥΛΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΥΧΩΝ", R.drawable.tyxon, "http://saints.example/saint_images/tyxon.jpg", "ΤΥΧΩΝ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΥΠΑΤΙΟΣ", R.drawable.ypatios, "http://saints.example/saint_images/ypatios.jpg", "ΥΠΑΤΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΥΠΟΜΟΝΗ", R.drawable.ypomoni, "http://saints.example/saint_images/ypomoni.jpg", "ΥΠΟΜΟΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΥΑΚΙΝΘΟΣ", R.drawable.yakinthos, "http://saints.example/saint_images/yakinthos.jpg", "ΥΑΚΙΝΘΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΦΙΛΙΠΠΟΣ", R.drawable.filipos, "http://saints.example/saint_images/filipos.jpg", "ΦΙΛΙΠΠΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΦΩΤΕΙΝΗ", R.drawable.foteinh, "http://saints.example/saint_images/foteinh.jpg", "ΦΩΤΕΙΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΑΙΔΡΟΣ", R.drawable.faidros, "http://saints.example/saint_images/faidros.jpg", "ΦΑΙΔΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΑΝΟΥΡΙΟΣ", R.drawable.fanourios, "http://saints.example/saint_images/fanourios.jpg", "ΦΑΝΟΥΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΕΒΡΩΝΙΑ", R.drawable.febronia, "http://saints.example/saint_images/febronia.jpg", "ΦΕΒΡΩΝΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΙΛΑΡΕΤΟΣ", R.drawable.filaretos, "http://saints.example/saint_images/filaretos.jpg", "ΦΙΛΑΡΕΤΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΛΑΒΙΑΝΟΣ", R.drawable.flavianos, "http://saints.example/saint_images/flavianos.jpg", "ΦΛΑΒΙΑΝΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΧΑΡΑΛΑΜΠΟΣ", R.drawable.xaralabos, "http://saints.example/saint_images/xaralabos.jpg", "ΧΑΡΑΛΑΜΠΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΧΡΥΣΗ", R.drawable.xrysi, "http://saints.example/saint_images/xrysi.jpg", "ΧΡΥΣΗ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΧΡΙΣΤΙΝΑ", R.drawable.xristina, "http://saints.example/saint_images/xristina.jpg", "ΧΡΙΣΤΙΝΑ"));

        list.add(new SaintImages("ΑΓΙΑ ΩΡΑΙΟΖΗΛΗ", R.drawable.oreozili, "http://saints.example/saint_images/oreozili.jpg", "ΩΡΑΙΟΖΗΛΗ"));

        // The list holds every entry above in insertion order. It is never null and never empty,
        // so callers need no empty-list branch for a result of this method.
        return list;
    }

}
