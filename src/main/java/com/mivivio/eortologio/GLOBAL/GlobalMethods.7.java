package com.mivivio.eortologio.GLOBAL;
import android.content.Context;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.PanagiaNameNew;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Static helpers with no instance state; the method below rereads the raw resource on every call
 * and hands back a new list each time.
 */
public class GlobalMethods {

    // Reads the panagia name entries from a raw resource and builds a list of them, choosing an image file for each.
    public static ArrayList<PanagiaNameNew> getAllPanagiaNames(Context ctx){

        // The result list is created before the try block so that whatever was parsed before an
        // exception is still returned.
        ArrayList<PanagiaNameNew> panagiaNameNewArrayList = new ArrayList<>();
        // The stream is opened outside the try block, so a missing resource id throws to the
        // caller instead of giving an empty list.
        InputStream inputStream = ctx.getResources().openRawResource(R.raw.panagia_names);

        boolean EOF = true;

        try {

            // The raw file must be encoded in windows-1253, the Greek code page. With any other
            // encoding the Greek text decodes differently and none of the name prefixes below
            // would match.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"windows-1253"));
            // The first line is read before the loop. Every later read happens at the bottom of
            // the loop body, so each line is tested for null before it is used.
            String line = reader.readLine();

            // This flag is never set to false, so the loop only ends at the null check or on an
            // exception.
            while (EOF){
                // readLine returns null at end of stream. An empty file therefore gives an empty
                // list.
                if (line == null) break;

                // Only the first '{' splits the line. Any later '{' stays inside the description.
                int index = line.indexOf("{");

                // Lines without a '{' are skipped silently and produce no entry.
                if (index != -1){
                    // For "Ab {cd" the index is 3, so the name is substring(0, 2), which is "Ab".
                    // The separator before the brace is expected to be exactly one character.
                    String name = line.substring(0,(index-1));  // drop the character before the '{'
                    // For the same line the description is substring(4), which is "cd". A line
                    // ending in '{' gives an empty description.
                    String description = line.substring((index+1),line.length());

                    // Names that match none of the prefixes below keep this empty photo value and
                    // are still added to the list.
                    String photo = "";

                    // The prefixes are tested in order with startsWith, so the first match wins. A
                    // shorter prefix placed above a longer name that begins with it would take
                    // that name's photo, so the order matters when adding entries. Each string is
                    // stored exactly as written, including the upper-case extensions on some
                    // files.
                    if (name.startsWith("Αγία Σιών"))   photo =  "agia_sion.jpg";
                    else
                    if (name.startsWith("Αγία Σκέπη"))   photo =  "agia_skepi.jpg";
                    else
                    if (name.startsWith("Αγιογαλούσαινα"))   photo =  "agiogalousaina.jpg";
                    else
                    if (name.startsWith("Ακαθή"))   photo =  "akathi.jpg";
                    else
                    if (name.startsWith("Αλεξανδρινή"))   photo =  "aleksandrini.jpg";
                    else
                    if (name.startsWith("Αλεξιώτισσα"))   photo =  "alexiotissa.jpg";
                    else
                    if (name.startsWith("Αμόλυντος"))   photo =  "amolyntos.jpg";
                    else
                    if (name.startsWith("Αντιβουνιώτισσα"))   photo =  "antivouniotissa.jpg";
                    else
                    if (name.startsWith("Αξιον Εστί"))   photo =  "aksionesti.jpg";
                    else
                    if (name.startsWith("Αρακιώτισσα"))   photo =  "arakiotissa.jpg";
                    else
                    if (name.startsWith("Αρβανίτισσα"))   photo =  "arvanitissa.jpg";
                    else
                    if (name.startsWith("Αργοκοιλιώτισσα"))   photo =  "argokiliotissa.JPG";
                    else
                    if (name.startsWith("Αρεθιώτισσα"))   photo =  "arethiotissa.jpg";
                    else
                    if (name.startsWith("Βαλανά"))   photo =  "valana.jpg";
                    else
                    if (name.startsWith("Βαρνάκοβα"))   photo =  "varnakova.jpg";
                    else
                    if (name.startsWith("Βηθλεεμίτισσα"))   photo =  "vithleemitissa.jpg";
                    else
                    if (name.startsWith("Βλασσαρούς"))   photo =  "vlassarous.jpg";
                    else
                    if (name.startsWith("Βλαχέρνα"))   photo =  "blaxerna.jpg";
                    else
                    if (name.startsWith("Βοήθεια"))   photo =  "bohtheia.jpg";
                    else
                    if (name.startsWith("Βουλκανιώτισσα"))   photo =  "boulkanou.jpg";
                    else
                    if (name.startsWith("Βουρλιώτισσα"))   photo =  "vourliotissa.jpg";
                    else
                    if (name.startsWith("Βροντιανή"))   photo =  "brontiani.jpg";
                    else
                    if (name.startsWith("Γαλακτοτροφούσα"))   photo =  "galaktotrofousa.jpg";
                    else
                    if (name.startsWith("Γαυριώτισσα"))   photo =  "gavriootissa.jpg";
                    else
                    if (name.startsWith("Γερόντισσα"))   photo =  "gerontisa.jpg";
                    else
                    if (name.startsWith("Γηροκομήτισσα"))   photo =  "ghrokomitissa.jpg";
                    else
                    if (name.startsWith("Γιάτρισσα"))   photo =  "giatrissa.jpg";
                    else
                    if (name.startsWith("Γλυκασμός των Αγγέλων"))   photo =  "glykasmos.jpg";
                    else
                    if (name.startsWith("Γλυκοφιλούσα"))   photo =  "glykofilousa.jpg";
                    else
                    if (name.startsWith("Γοργοεπήκοος"))   photo =  "gorgoepikoos.jpg";
                    else
                    if (name.startsWith("Γουμερά"))   photo =  "goumera.jpg";
                    else
                    if (name.startsWith("Γρηγορούσα"))   photo =  "grigorousa.jpg";
                    else
                    if (name.startsWith("Δεμερλιώτισσα"))   photo =  "demerliwtissa.jpg";
                    else
                    if (name.startsWith("Δραπανιώτισσα"))   photo =  "drapaniotisa.jpg";
                    else
                    if (name.startsWith("Ελεούσα"))   photo =  "eleousa.jpg";
                    else
                    if (name.startsWith("Ελευθερώτρια"))   photo =  "eleytherotria.jpg";
                    else
                    if (name.startsWith("Ελώνη"))   photo =  "eloni.jpg";
                    else
                    if (name.startsWith("Επίσκεψη"))   photo =  "episkepsi.jpg";
                    else
                    if (name.startsWith("Ζιδανιώτισσα"))   photo =  "zinadiotissa.jpg";
                    else
                    if (name.startsWith("Θαλασσινή"))   photo =  "thalassini.jpg";
                    else
                    if (name.startsWith("Θαλασσομαχούσα"))   photo =  "thalassomaxousa.jpg";
                    else
                    if (name.startsWith("Θεοσκέπαστη"))   photo =  "theoskepasti.jpg";
                    else
                    if (name.startsWith("Ιεροσολυμίτισσα"))   photo =  "ierosolimitissa.jpg";
                    else
                    if (name.startsWith("Καβουράδαινα"))   photo =  "kabouradaina.jpg";
                    else
                    if (name.startsWith("Καθολική"))   photo =  "katholiki.jpg";
                    else
                    if (name.startsWith("Καλαμιώτισσα"))   photo =  "kalamiotissa.jpg";
                    else
                    if (name.startsWith("Καμαριώτισσα"))   photo =  "kamariotissa.jpg";
                    else
                    if (name.startsWith("Κανάλα"))   photo =  "kanala.jpg";
                    else
                    if (name.startsWith("Καπνικαρέα"))   photo =  "kapnikarea.jpg";
                    else
                    if (name.startsWith("Κασσωπίτρα"))   photo =  "kassopitra.jpg";
                    else
                    if (name.startsWith("Κάστρου"))   photo =  "kastrou.jpg";
                    else
                    if (name.startsWith("Κατακεκρυμμένη"))   photo =  "katakekrimeni.jpg";
                    else
                    if (name.startsWith("Κιτρινοπετρίτισσα"))   photo =  "kitrinopterissa.jpg";
                    else
                    if (name.startsWith("Κλειβωκά"))   photo =  "klivoka.jpg";
                    else
                    if (name.startsWith("Κουκουζέλισσα"))   photo =  "koukouzelissa.jpg";
                    else
                    if (name.startsWith("Θεομάνα"))   photo =  "theomana.jpg";
                    else
                    if (name.startsWith("Λαοδηγήτρια"))   photo =  "laodigitria.jpg";
                    else
                    if (name.startsWith("Λατομίτισσα"))   photo =  "latomitissa.JPG";
                    else
                    if (name.startsWith("Λεσινιώτισσα"))   photo =  "lesiniotissa.jpg";
                    else
                    if (name.startsWith("Λιαουτσιάνισσα"))   photo =  "liaoutsianissa.jpg";
                    else
                    if (name.startsWith("Λιμνιά"))   photo =  "limnia.JPG";
                    else
                    if (name.startsWith("Μαλεβή"))   photo =  "malevi.jpg";
                    else
                    if (name.startsWith("Μαλίκη"))   photo =  "maliki.jpg";
                    else
                    if (name.startsWith("Μαλτέζα"))   photo =  "malteza.jpg";
                    else
                    if (name.startsWith("Μαρμαρινή"))   photo =  "marmarini.jpg";
                    else
                    if (name.startsWith("Μαρουλιανή"))   photo =  "marouliani.jpg";
                    else
                    if (name.startsWith("Μαχαιριώτισσα"))   photo =  "macheriotissa.jpg";
                    else
                    if (name.startsWith("Μεγαλομάτα"))   photo =  "megalomata.jpg";
                    else
                    if (name.startsWith("Μεγαλοσπηλαιώτισσα"))   photo =  "megalospileotisa.jpg";
                    else
                    if (name.startsWith("Μεγαλόχαρη"))   photo =  "megaloxari.jpg";
                    else
                    if (name.startsWith("Μεσοπαντήτισσα"))   photo =  "mesopantitisa.jpg";
                    else
                    if (name.startsWith("Μηλεσιώτισσα"))   photo =  "milesiotissa.jpg";
                    else
                    if (name.startsWith("Μπάμπιανη"))   photo =  "mpabiani.jpg";
                    else
                    if (name.startsWith("Μπελώνια"))   photo =  "mpelonia.jpg";
                    else
                    if (name.startsWith("Ναυπακτιώτισσα"))   photo =  "nafpaktiotissa.jpg";
                    else
                    if (name.startsWith("Μυρτιδιώτισσα"))   photo =  "mirtidiotisa.jpg";
                    else
                    if (name.startsWith("Νεαμονήτισσα"))   photo =  "neamonitissa.jpg";
                    else
                    if (name.startsWith("Ντινιούς"))   photo =  "ntinious.jpg";
                    else
                    if (name.startsWith("Οδηγήτρια"))   photo =  "odigitria.jpg";
                    else
                    if (name.startsWith("Οξυλιθιώτισσα"))   photo =  "oksilithiotisa.jpg";
                    else
                    if (name.startsWith("Πάθους"))   photo =  "pathous.jpg";
                    else
                    if (name.startsWith("Παλαιοκαστρίτισσα"))   photo =  "paliokastritissa.jpg";
                    else
                    if (name.startsWith("Παμμακάριστος"))   photo =  "pammakaristos.jpg";
                    else
                    if (name.startsWith("Πανάχραντος"))   photo =  "panahrantos.jpg";
                    else
                    if (name.startsWith("Παντάνασσα"))   photo =  "pantanassas.JPG";
                    else
                    if (name.startsWith("Πάντων Xαρά"))   photo =  "pantonxara.jpg";
                    else
                    if (name.startsWith("Παραβουνιώτισσα"))   photo =  "paravouniotissa.jpg";
                    else
                    if (name.startsWith("Παράκλησις"))   photo =  "paraklisis.jpg";
                    else
                    if (name.startsWith("Παραμυθία"))   photo =  "paramythia.jpg";
                    else
                    if (name.startsWith("Πασών γενεών"))   photo =  "pasongeneon.jpg";
                    else
                    if (name.startsWith("Πελεκητή"))   photo =  "pelekiti.jpg";
                    else
                    if (name.startsWith("Πλατανιώτισσα"))   photo =  "plataniotisa.jpg";
                    else
                    if (name.startsWith("Πασών γενεών"))   photo =  "pasongeneon.jpg";
                    else
                    if (name.startsWith("Πελεκητή"))   photo =  "pelekiti.jpg";
                    else
                    if (name.startsWith("Πλατανιώτισσα"))   photo =  "plataniotisa.jpg";
                    else
                    if (name.startsWith("Πονολύτρια"))   photo =  "ponolitrea.jpg";
                    else
                    if (name.startsWith("Πορταϊτισσα"))   photo =  "portaisa.jpg";
                    else
                    if (name.startsWith("Πρέκλα"))   photo =  "prekla.JPG";
                    else
                    if (name.startsWith("Προυσιώτισσα"))   photo =  "prousos.jpg";
                    else
                    if (name.startsWith("Ρόδον Αμάραντον"))   photo =  "rodonamaranton.jpg";
                    else
                    if (name.startsWith("Σέλτσου"))   photo =  "seltsou.jpg";
                    else
                    if (name.startsWith("Σκιαδενή"))   photo =  "skiadeni.jpg";
                    else
                    if (name.startsWith("Σουμελά"))   photo =  "soumela.jpg";
                    else
                    if (name.startsWith("Σπηλαιώτισσα"))   photo =  "spilaiotissa.jpg";
                    else
                    if (name.startsWith("Σπηλιανή"))   photo =  "spiliani.jpg";
                    else
                    if (name.startsWith("Ταυριώτισσα"))   photo =  "tauriotissa.jpg";
                    else
                    if (name.startsWith("Τουρλιανή"))   photo =  "tourliani.jpg";
                    else
                    if (name.startsWith("Τοχνιώτισσα"))   photo =  "toxniotissa.JPG";
                    else
                    if (name.startsWith("Τρικεριώτισσα"))   photo =  "trikeron.jpg";
                    else
                    if (name.startsWith("Τρικορφιώτισσα"))   photo =  "trikorfiotissa.jpg";
                    else
                    if (name.startsWith("Τρυπητή"))   photo =  "tripiti.jpg";
                    else
                    if (name.startsWith("Τσαμπίκα"))   photo =  "tsampika.jpg";
                    else
                    if (name.startsWith("Υψενής"))   photo =  "ipseni.jpg";
                    else
                    if (name.startsWith("Φανερωμένη"))   photo =  "faneromeni.JPG";
                    else
                    if (name.startsWith("Φιδούσα"))   photo =  "fidousa.jpg";
                    else
                    if (name.startsWith("Φιλερήμου"))   photo =  "filerhmou.jpg";
                    else
                    if (name.startsWith("Φλαμπουριανή"))   photo =  "flabouriani.jpg";
                    else
                    if (name.startsWith("Φοβερά Προστασία"))   photo =  "foveraprostasia.jpg";
                    else
                    if (name.startsWith("Φοινικιώτισσα"))   photo =  "finikiotissa.jpg";
                    else
                    if (name.startsWith("Χάρου"))   photo =  "xarou.jpg";
                    else
                    if (name.startsWith("Χοζοβιώτισσα"))   photo =  "xozoviotissa.jpg";
                    else
                    if (name.startsWith("Χρυσαφίτισσα"))   photo =  "chrisaffitissa.jpg";
                    else
                    if (name.startsWith("Χρυσολεόντισσσα"))   photo =  "xrisoleontisa.jpg";
                    else
                    if (name.startsWith("Χρυσοπηγή"))   photo =  "xrisopigi.jpg";
                    else
                    if (name.startsWith("Χρυσοπολίτισσα"))   photo =  "xrisopolitissa.jpg";
                    else
                    if (name.startsWith("Χρυσορρογιάτισσα"))   photo =  "xrisorogiatisa.jpg";
                    else
                    if (name.startsWith("Ψυχοσώστρια"))   photo =  "psixosostria.jpg";


                    

                    // One entry is built for every line that contains a '{'. Its photo may be
                    // empty, and duplicate names in the file become duplicate entries.
                    PanagiaNameNew panagiaName = new PanagiaNameNew(name, description, photo);
                    panagiaNameNewArrayList.add(panagiaName);

                }

                // readLine strips the line terminator, so the description never ends with a
                // newline character.
                line = reader.readLine();
            }
        }catch (Exception e){

        }

        // The returned list is never null. If an exception occurs, it holds the entries parsed
        // before that point, in file order.
        return panagiaNameNewArrayList;
    }

}
