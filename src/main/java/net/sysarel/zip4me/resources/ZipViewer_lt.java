package net.sysarel.zip4me.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * Lithuanian bundle with the same key set and order as ZipViewer_en and ZipViewer_et. Its texts
 * use the typographic quotes „ and “ inside Java strings; these need no escaping, unlike the ASCII
 * double quote escaped in the English help text. The source file therefore has to be compiled with
 * an encoding that preserves these characters and letters such as ė, ū and š. Otherwise they turn
 * into different characters at run time.
 */
public class ZipViewer_lt extends ResourceBundle {

    // Entries are kept sorted by key.
    private static String[][] messages = {
            {"about.label", "Apie"}, // About
            {"are.you.sure.msg", "Jūs ketinate baigti darbą su programa. Ar tikrai?"}, // Are you sure you want to exit the app?
            {"back.label", "Atgal"}, // Back
            {"bytes.label", "Baitai"}, // bytes
            {"cancel.label", "Atšaukti"}, // cancel
            {"close.label", "Uždaryti"}, // Close
            {"compressed.size.label", "Suglaudinto failo dydis:"}, // Compressed size label
            {"compression.ratio.label", "Suglaudinimo santykis:"}, // Compression ratio label
            {"confirm.label", "Patvirtinti"}, // Confirm
            {"confirm.title", "Patvirtinimas"}, // confirm
            {"copyright.msg", "Autorių teisės 2005 „Example Software Co“. Visos teisės ginamos."},
            {"delete.label", "Trinti failą"}, // Delete file label
            {"delete.msg", "Jūs ketinate ištrinti failą. Ar tikrai?"}, // Delete file message
            {"delete.not.allowed.file.msg", "Jūs neturite leidimo trinti šį failą."}, // Not allowed to delete file.
            {"delete.not.allowed.folder.msg", "Jūs neturite leidimo trinti šį aplanką."}, // Not allowed to delete folder
            {"distributed.msg", "Platintojas: „Example Distribution Inc“"},
            {"error.label", "Klaida"}, // error
            {"exit.label", "Baigti"}, // application exit
            {"fileLoadError.msg", "Failo neįmanoma įkelti."}, //file can't be loaded
            {"fileinfo.label", "Failo informacija"}, // File info label
            {"filename.label", "Failo pavadinimas:"}, // File name label
            {"filesize.label", "Failo dydis:"}, // File size label
            {"flat.view.label", "Paprastas rodymas"}, // Flat view name
            {"fullpath.label", "Visas kelias:"}, // Full path label
            {"help.label", "Pagalba"}, // Help item name
            {"help.messages.0", "ZIP formatas yra labiausiai paplitęs formatas, naudojamas glaudinti failų, dokumentų ir pan. turinį ir keistis jais su kitais. Kasdien mes el. paštu ar internetu gauname archyvus, supakuotus panaudojus kokią nors programą, skirtą supakuoti ZIP formatu. Viename ZIP archyve galima sutalpinti bet kokį skaičių skirtingų failų, dokumentų ar nuotraukų, o taip pat sugrupuoti juos pagal kokią nors failų sistemą.<p>Suspaudimo santykis iš esmės priklauso nuo norimo suspausti failo tipo."}, //Help messages
            {"help.messages.1", "Šiame meniu galite rasti tokias parinktis:<p>Failo informacija: informacija apie pasirinktą failą. Čia galite gauti pagrindinę informaciją apie failą ar katalogą.<p>Išskleisti viską: visų failų išskleidimas.<p>Glaudinti: pasirinkto failo glaudinimas.<p>Trinti failą: galite ištrinti pasirinktą failą.<p>Apie: informacinis langas, kuriame nurodytas versijos numeris, atsakomybės apribojimo pastaba ir URL.<p>Baigti: pasirinkę šią parinktį išjungsite programą.<p>Išskleisti: pasirinkto failo išskleidimas.<p>Struktūros rodymas: kai naršote atidarytame ZIP faile, galite pakeisti rodymą iš paprasto į struktūrinį.<p>Paprastas rodymas: kai naršote atidarytame ZIP faile, galite pakeisti rodymą iš struktūrinio į paprastą."},
            {"help.messages.2", "Naršydami failų sistemoje metu galite matyti tokią informaciją apie failą:<p>Failo pavadinimas: rodomas visas failo ar katalogo pavadinimas su plėtiniu.<p>Kelias: visas failo ar katalogo kelias failų sistemoje.<p>Paskutinį kartą pakeista: rodomi data ir laikas, kai šis failas ar aplankas buvo pakeisti/sukurti.<p>Failo dydis: failo dydis, koks įrašytas failų sistemoje."},
            {"help.messages.3", "Naršymo atidarytame ZIP archyvo metu nuspaudę „šūvio klavišą“ pamatysite tokią informaciją apie failą:<p>Visas kelias: failo kelias archyvo viduje su visu pavadinimu ir plėtiniu.<p>Suglaudinto failo dydis: failo dydis baitais archyvo viduje, kai failas yra suglaudintas, t. y. šio failo užimamas atminties kiekis.<p>Išskleisto failo dydis: failo dydis baitais, kai failas išskleistas, t. y. atminties kiekis, kurį jis užims po išskleidimo.<p>Suglaudinimo santykis: santykis tarp suglaudinto ir išskleisto failo dydžių. Aukštesnė vertė rodo aukštesnį suglaudinimo laipsnį.<p>Paskutinio pakeitimo laikas: data, kai šis failas buvo pakeistas/sukurtas.<p>Šie duomenys yra gauti iš ZIP archyvo."},
            {"help.title.0", "Apie ZIP formatą"}, // About Zip Format
            {"help.title.1", "Parinkčių meniu"}, // Options menu
            {"help.title.2", "Failo informacija"}, // File info
            {"help.title.3", "Failo informacija ZIP archyve"}, // File info within ZIP
            {"info.title", "Informacija"}, // info
            {"last.modification.label", "Paskutinio pakeitimo laikas:"}, // Last modification label
            {"lastmodified.label", "Paskutinį kartą pakeista:"}, // Last modified label
            {"no.label", "Ne"}, // no
            {"not.available.label", "Neprieinama"}, // not available
            {"not.empty.msg", "Neįmanoma ištrinti katalogo - katalogas nėra tuščias!"}, // Directory not empty message
            {"notApplicable.label", "Šis veiksmas katalogui netaikomas."}, // Not applicable in directory
            {"of.label", "iš"}, // of
            {"ok.label", "Gerai"}, // OK
            {"open.label", "Atidaryti"}, // Open label
            {"openValid.label", "Pasirinkite teisingą ZIP failą ir paspauskite „Atidaryti“."}, //Opening valid files
            {"opening.label", "Atidaromas suglaudintas failas"}, // Opening zip
            {"out.of.memory.event.msg", "Telefone nepakanka vietos. Ištrinkite kuriuos nors failus ir bandykite dar kartą."}, // out of memory
            {"overwrite.msg", "Perrašyti failą?"}, // Overwrite file
            {"path.label", "Kelias:"}, // Path label
            {"please.wait.msg", "Palaukite..."}, // Please wait
            {"preserve.file.msg", "Išsaugoti failo kelią?"}, // file path preservation
            {"processing.label", "Vykdoma"}, // processing
            {"quit.label", "Baigti"}, // application quit
            {"select.label", "Pasirinkti"}, // select
            {"start.label", "Pradėti"}, // start
            {"startunzip.label", "Pradėti išskleidimo procesą?"}, // Unzip start confirmation label
            {"tree.view.label", "Struktūros rodymas"}, // Tree view
            {"unable.to.delete.msg", "Neįmanoma ištrinti failo."}, // unable to delete file message
            {"uncompressed.size.label", "Išskleisto failo dydis:"}, // Uncompressed size label
            {"unzip.all.label", "Išskleisti viską"}, // Unzip all
            {"unzip.error.msg", "Neįmanoma išskleisti failo. Failas yra pažeistas. Procesas sustabdytas!"}, // Unzip error message
            {"unzip.finished.label", "Baigta."}, // unzip process finished label
            {"unzip.folder.data", "išskleista"}, // unzipped
            {"unzip.label", "Išarchyvuoti"}, // unzip label
            {"unzip.selected.folder.label", "Išskleisti pasirinktą aplanką"}, // Selected Folder (Unzip)
            {"unzip.started.msg", "Išskleidimas pradėtas."}, // Unzip started message
            {"unzipAllFiles", "Išskleisti visus failus"}, // Unzip all files
            {"unzipAllValid.label", "Pasirinkite kitą programą tokio formato failui atidaryti. „MobileZip“ negali jo atidaryti."}, // Unzip all valid
            {"unzipSelected.label", "Išskleisti pasirinktą failą"}, // Selected File (Unzip)
            {"version.label", "Versija"}, // version
            {"yes.label", "Taip"}, // yes
            {"zip.error.msg", "Neįmanoma glaudinti failo! Procesas sustabdytas!"}, // zip error message
            {"zip.file.label", "Glaudinti failą"}, // zip operation
            {"zip.finished.label", "Baigta."}, // zip process finished label
            {"zip.folder.data", "suglaudinta"}, // folder zipped
            {"zip.started.msg", "Glaudinimas pradėtas."}, // zip started message
            {"zipFile", "Suglaudinti failus"}, // Zip Files
            {"zipFileValid.label", "Pasirinkite kitą programą tokio formato failui atidaryti. „MobileZip“ negali jo atidaryti."}, //Open zip valid
            {"zipSelected.label", "Glaudinti pasirinktą failą"} // Selected File (Zip)
    };

    /**
     * Returns the shared static array rather than a copy, the same as the other language bundles.
     * Each row must stay a two-element key/text pair. The row order must match the ordering by key
     * character codes kept in all three tables, so a key inserted here goes where String.compareTo
     * puts it. A key added here also needs a matching row in the English and Estonian bundles.
     */
    public Object[][] getContents() {
        return messages;
    }
}
