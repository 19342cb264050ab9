package net.sysarel.zip4me.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * Estonian bundle with exactly the same keys, in the same order, as the English one, and only the
 * displayed text differs. Several entries deliberately keep the English wording or the same word
 * twice: "Info" serves both about.label and info.title, and "Välju" serves both exit.label and
 * quit.label. So a repeated value is not a sign of a missing translation. Every help message keeps
 * the "<p>" markers at the same number of breaks as its English counterpart.
 */
public class ZipViewer_et extends ResourceBundle {

    // Entries are kept sorted by key.
    private static String[][] messages = {
            {"about.label", "Info"}, // About item
            {"are.you.sure.msg", "Väljud programmist. Oled kindel?"}, // are you sure, about to exit the app
            {"back.label", "Tagasi"}, // Back
            {"bytes.label", "Baiti"}, // bytes
            {"cancel.label", "Katkesta"}, // cancel
            {"close.label", "Sulge"},
            {"compressed.size.label", "Pakitud suurus:"}, // Compressed size label
            {"compression.ratio.label", "Pakkimise aste:"}, // Compression ratio label
            {"confirm.label", "Kinnita"}, // Confirm label
            {"confirm.title", "Kinnitus"}, // confirm
            {"copyright.msg", "Copyright 2005 Example Software Co. All rights reserved."},
            {"delete.label", "Kustuta fail"}, // Delete file label
            {"delete.msg", "Kustutad faili. Oled kindel?"}, // Delete file message
            {"delete.not.allowed.file.msg", "Faili kustutamiseks puuduvad õigused."}, // Not allowed to delete file.
            {"delete.not.allowed.folder.msg", "Kataloogi kustutamiseks puuduvad õigused."}, // Not allowed to delete folder.
            {"distributed.msg", "Levitaja Example Distribution Inc"},
            {"error.label", "Viga"}, // error
            {"exit.label", "Välju"}, // application exit
            {"fileLoadError.msg", "Faili ei saa laadida"}, // file load error message
            {"fileinfo.label", "Faili info"}, // File info label
            {"filename.label", "Faili nimi:"}, // File name label
            {"filesize.label", "Faili suurus:"}, // File size label
            {"flat.view.label", "Tava-vaatesse"}, // Flat view name
            {"fullpath.label", "Kogu rada:"}, // Full path label
            {"help.label", "Abi"}, // Help item name
            {"help.messages.0", "Zip vorming on kõige levinuim andmete pakkimise viis. Igapäevaselt puutume kokku arhiividega, mis on pakitud zip-vormingus. Ühes arhiivis võib olla suvaline arv suvalisi faile.<p>Pakkimise aste sõltub suuresti pakitava faili tüübist."}, // Help messages
            {"help.messages.1", "Siin menüüs leiad järgnevad valikud:<p>Faili info: Valitud faili info. Siit leiad faili või kataloogi põhilise info.<p>Paki kõik lahti: Kõigi failide lahtipakkimine.<p>Zip: Lisa valitud fail arhiivi.<p>Kustuta fail: Saad valitud faili kustutada.<p>Info: Infodialoog koos versiooni numbri, tootjainfo ja kontaktaadressiga.<p>Välju: Selle valikuga saad programmist väljuda.<p>Paki lahti: Paki valitud fail lahti.<p>Tava-vaatesse: Avatud zip-arhiivi sirvimisel võib vahetada tava- või puu-vaate vahel.<p>Puu vaatesse: avatud zip-arhiivi sirvimisel võib vahetada puu- ja tavavaate vahel."},
            {"help.messages.2", "Failisüsteemi sirvimisel on saadav järgnev lisainfo:<p>Faili nimi: Täisnimi või kataloog, koos laiendiga.<p>Rada: Süsteemi salvestatud faili või kataloogi rada.<p>Viimati muudetud: Kuupäev, millal faili viimati muudeti/loodi.<p>Faili suurus: Süsteemis salvestatud faili suurus."},
            {"help.messages.3", "Avatud zip-arhiivi vaatamisel annab valikuklahvi vajutus järgneva info faili kohta:<p>Kogu rada: Rada arhiivis olevale failile koos nime ja laiendiga.<p>Pakitud suurus: Pakitud faili suurus arhiivis nt. faili hõivatud mälu maht.<p>Pakkimata suurus: Pakkimata faili suurus baitides nt. mälumaht, mille hõivab lahti pakitud fail.<p>Pakkimise aste: Pakitud ja pakkimata faili suuruse suhe. Suurem väärtus näitab suuremat pakkimise astet.<p>Viimase muutmise aeg: Kuupäev, millal faili viimati muudeti/loodi.<p>Andmed saadud zip-arhiivist."},
            {"help.title.0", "Zip-vormingu info"}, // About Zip Format
            {"help.title.1", "Lisavalikud"}, // Options menu
            {"help.title.2", "Faili info"}, // File info
            {"help.title.3", "ZIP-arhiivis oleva faili info"}, // File info within ZIP
            {"info.title", "Info"}, // info
            {"last.modification.label", "Viimase muutmise aeg:"}, // Last modification label
            {"lastmodified.label", "Viimati muudetud:"}, // Last modified label
            {"no.label", "Ei"}, // no
            {"not.available.label", "Ei leitud"}, // not available
            {"not.empty.msg", "Kataloogi ei saa kustutada, see ei ole tühi!"},
            {"notApplicable.label", "Kataloogil ei saa kasutada."}, // Not applicable in directory
            {"of.label", "kokku"}, // of
            {"ok.label", "OK"}, // OK
            {"open.label", "Ava"}, // Open label
            {"openValid.label", "Palun vali õige zip-fail ja vajuta ava."}, //Opening valid files
            {"opening.label", "ZIP-arhiivi avamine"}, // Opening zip
            {"out.of.memory.event.msg", "Liiga vähe mäluruumi. Kustuta mõned failid ja proovi uuesti."}, // out of memory
            {"overwrite.msg", "Asendada fail?"}, // Overwrite file
            {"path.label", "Rada:"}, // Path label
            {"please.wait.msg", "Palun oota..."}, // please wait
            {"preserve.file.msg", "Säilitada faili rada?"}, // file path preservation
            {"processing.label", "Töötlemine"}, // processing
            {"quit.label", "Välju"}, // application quit
            {"select.label", "Vali"}, // select
            {"start.label", "Alusta"}, // start
            {"startunzip.label", "Käivitada lahtipakkimine?"}, // Unzip start confirmation label
            {"tree.view.label", "Puu vaatesse"}, // Tree view
            {"unable.to.delete.msg", "Faili ei saa kustutada!"}, // unable to delete file message
            {"uncompressed.size.label", "Pakkimata suurus:"}, // Uncompressed size label
            {"unzip.all.label", "Kõik lahti"}, // Unzip all
            {"unzip.error.msg", "Faili ei saa lahti pakkida. Fail vigane. Protsess peatatud!"}, // Unzip error message
            {"unzip.finished.label", "Lõpetatud."}, // unzip process finished label
            {"unzip.folder.data", "lahti pakitud"}, // unzipped
            {"unzip.label", "Paki lahti"}, // unzip label
            {"unzip.selected.folder.label", "Paki kaust lahti"}, // Selected Folder (Unzip)
            {"unzip.started.msg", "Lahti pakkimine alustatud."}, // Unzip started message
            {"unzipAllFiles", "Paki kõik lahti"}, // Unzip all files
            {"unzipAllValid.label", "Palun vali selle faili avamiseks teine programm. MobileZip ei saa faili avada."}, // Unzip all valid
            {"unzipSelected.label", "Paki fail lahti"}, // Selected File (Unzip)
            {"version.label", "Versioon"}, // version
            {"yes.label", "Jah"}, // yes
            {"zip.error.msg", "Faili ei saa pakkida! Protsess peatatud!"}, // zip error message
            {"zip.file.label", "Fail arhiivi"}, // zip operation
            {"zip.finished.label", "Lõpetatud."}, // zip process finished label
            {"zip.folder.data", "pakitud"}, // folder zipped
            {"zip.started.msg", "Kokku pakkimine alustatud."}, // zip started message
            {"zipFile", "Zip-arhiivi lisamine"}, // Zip Files
            {"zipFileValid.label", "Palun vali selle faili avamiseks teine programm. MobileZip ei saa faili avada."}, //Open zip valid
            {"zipSelected.label", "Paki fail arhiivi"} // Selected File (Zip)
    };

    /**
     * Hands back the static table directly, so it is shared by all users of this bundle and must
     * not be modified in place. Because each key in this table must sit in the same place as in
     * ZipViewer_en, any reordering has to follow the same character-code ordering used there. In
     * that ordering, for example, "unzipAllFiles" follows "unzip.started.msg" because '.' sorts
     * before 'A'.
     */
    public Object[][] getContents() {
        return messages;
    }
}
