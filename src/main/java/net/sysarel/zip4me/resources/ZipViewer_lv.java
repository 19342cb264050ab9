/*
 * Supplies the Latvian text for the zip viewer's menus, dialogs, confirmations, status messages
 * and help pages as one table of key and text pairs. The class extends the j2megui ResourceBundle
 * and hands over the whole table through getContents; no key is looked up in this file. Each key
 * names a label, title or message, and the Polish bundle in the same package lists the same keys
 * in the same order. A key added or renamed here therefore needs a matching row in that bundle as
 * well.
 */
package net.sysarel.zip4me.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * Adds no state or behaviour beyond getContents, which exposes the static table below; instances
 * hold no data of their own.
 */
public class ZipViewer_lv extends ResourceBundle {

    /**
     * Each inner array holds exactly two strings, the key first and the Latvian text second. Rows
     * run in ascending character order of key, with uppercase sorting before lowercase, so
     * fileLoadError.msg comes before fileinfo.label and unzip.all.label comes before unzipAllFiles
     * because '.' sorts before 'A'. Placing a new key at its sorted spot keeps this table aligned
     * row for row with the Polish one. The help.messages texts put <p> between paragraphs, and
     * help.messages.3 writes its inner quotes as \" so the Java literal stays valid. The field is
     * static, so every instance shares this single array.
     */
    private static String[][] entries = 
    	{{"about.label", "Par"},
    	{"are.you.sure.msg", "Vai tiešām vēlaties iziet no programmas?"},
    	{"back.label", "Atpakaļ"},
    	{"bytes.label", "baiti"},
    	{"cancel.label", "Atcelt"},
    	{"close.label", "Aizvērt"},
    	{"compressed.size.label", "Lielums pēc saspiešanas:"},
    	{"compression.ratio.label", "Saspiešanas koeficients:"},
    	{"confirm.label", "Apstiprināt"},
    	{"confirm.title", "Apstiprināšana"},
    	{"copyright.msg", "Autortiesības 2005 Example Soft Ltd. Visas tiesības paturētas."},
    	{"delete.label", "Dzēst failu"},	
    	{"delete.msg", "Vai tiešām vēlaties izdzēst šo failu?"},
    	{"delete.not.allowed.file.msg", "Jums nav tiesību dzēst šo failu."},
    	{"delete.not.allowed.folder.msg", "Jums nav tiesību dzēst šo mapi."},
    	{"distributed.msg", "Izplatītājs Sample Distribution Inc."},
    	{"error.label", "Kļūda"},
    	{"exit.label", "Iziet"}, 
    	{"fileLoadError.msg", "Failu nevar ielādēt"},
    	{"fileinfo.label", "Informācija par failu"},
    	{"filename.label", "Faila nosaukums:"},
    	{"filesize.label", "Faila lielums:"},
    	{"flat.view.label", "Plaknes skats"},
    	{"fullpath.label", "Pilns ceļš:"},
    	{"help.label", "Palīdzība"},
    	{"help.messages.0", "Formāts Zip ir visizplatītākais formāts, ko lieto satura (failu, dokumentu u.c.) saspiešanai un apmaiņai. Katru dienu mēs pa e-pastu vai no interneta saņemam arhīvus, kas ir veidoti, izmantojot kādu no saspiešanas programmām. Vienā Zip arhīvā var saglabāt, kā arī sakārtot noteiktā failu struktūrā neierobežotu skaitu dažādu failu, dokumentu vai attēlu.<p>Saspiešanas koeficients galvenokārt ir atkarīgs no saspiežamā faila tipa."},	
    	{"help.messages.1", "Šajā izvēlnē pieejamas šādas iespējas:<p>Informācija par failu: informācija par izvēlēto failu. Šeit iegūstama pamatinformācija par failu vai direktoriju.<p>Atspiest visu: atspiest visus failus.<p>Saspiest: saspiest izvēlēto failu.<p>Dzēst failu: dzēst izvēlēto failu.<p>Par: dialoglogs, kas ietver informāciju par versijas numuru, tiesību atsaukumu un kontaktu URL.<p>Iziet: izvēloties šo iespēju, varat iziet no programmas.<p>Atspiest: atspiest izvēlēto failu.<p>Plaknes skats: pārlūkojot atvērtu Zip arhīvu, varat izvēlēties sazarotu vai plaknes skatu.<p>Sazarots skats: pārlūkojot atvērtu Zip arhīvu, varat izvēlēties sazarotu vai plaknes skatu."},	
    	{"help.messages.2", "Pārlūkojot failu sistēmu, ir pieejama šāda informācija par failu:<p>Faila nosaukums: pieejams pilns faila vai direktorija nosaukums ar paplašinājumu.<p>Ceļš: pilns faila vai direktorija ceļš pašreizējā failu sistēmā.<p>Pēdējoreiz modificēts: datums un laiks, kad šis fails vai mape tika modificēta/izveidota.<p>Faila lielums: failu sistēmā saglabātā faila lielums."},	
    	{"help.messages.3", "Pārlūkojot atvērtu Zip arhīvu, varat nospiest \"karsto taustiņu\", lai iegūtu šādu informāciju par failu:<p>Pilns ceļš: faila ceļš arhīvā ar pilnu faila nosaukumu un paplašinājumu.<p>Izmērs pēc saspiešanas: faila lielums arhīvā (baitos), kad tas ir saspiests, t.i., vieta, ko aizņem fails.<p>Izmērs pēc atspiešanas: faila lielums (baitos), kad tas ir atspiests, t.i., vieta, ko tas aizņems pēc atspiešanas procesa beigām.<p>Saspiešanas koeficients: attiecība starp saspiesta un nesaspiesta faila lielumu. Lielāka vērtība norāda, ka fails ir vairāk saspiests.<p>Pēdējās modificēšanas laiks: datums, kurā šis fails tika modificēts/izveidots.<p>Šie dati tiek iegūti no Zip arhīva."},	
    	{"help.title.0", "Par formātu Zip"},
    	{"help.title.1", "Iespēju izvēlne"},
    	{"help.title.2", "Informācija par failu"},	
    	{"help.title.3", "Zip arhīvā pieejamā informācija par failu"},	
    	{"info.title", "Informācija"},
    	{"last.modification.label", "Pēdējās modificēšanas laiks:"},
    	{"lastmodified.label", "Pēdējoreiz modificēts:"},
    	{"no.label", "Nē"},
    	{"not.available.label", "Nav pieejams"},	
    	{"not.empty.msg", "Direktoriju nevar izdzēst, tas nav tukšs."},
    	{"notApplicable.label", "Direktorijam nevar veikt šo darbību."},
    	{"of.label", ""},
    	{"ok.label", "Labi"},
    	{"open.label", "Atvērt"},
    	{"openValid.label", "Lūdzu, izvēlieties derīgu saspiesto failu un pēc tam nospiediet Atvērt."},
    	{"opening.label", "Atver Zip arhīvu"},
    	{"out.of.memory.event.msg", "Ierīcē nepietiek vietas. Lūdzu, izdzēsiet dažus failus un mēģiniet vēlreiz."},
    	{"overwrite.msg", "Vai pārrakstīt failu?"},
    	{"path.label", "Ceļš:"},
    	{"please.wait.msg", "Lūdzu, gaidiet..."},	
    	{"preserve.file.msg", "Vai saglabāt faila ceļu?"},
    	{"processing.label", ""},
    	{"quit.label", "Iziet"},
    	{"select.label", "Izvēlēties"}, 
    	{"start.label", "Sākt"},
    	{"startunzip.label", "Vai sākt atspiešanu?"},
    	{"tree.view.label", "Sazarots skats"}, 
    	{"unable.to.delete.msg", "Failu nevar izdzēst."},
    	{"uncompressed.size.label", "Lielums pēc atspiešanas:"},	
    	{"unzip.all.label", "Atspiest visu"},
    	{"unzip.error.msg", "Failu nevar izvērst. Fails ir bojāts. Process ir apturēts."},
    	{"unzip.finished.label", "apstrāde pabeigta."},
    	{"unzip.folder.data", "atspiests"},
    	{"unzip.label", "Atspiest"},
    	{"unzip.selected.folder.label", "Atspiest izvēlēto mapi"},
    	{"unzip.started.msg", "Sākta atspiešana."},
    	{"unzipAllFiles", "Atspiest visus failus"}, 
    	{"unzipAllValid.label", "Lūdzu, izvēlieties citu programmu, lai atvērtu šo failu formātu. MobileZip nevar to apstrādāt."},
    	{"unzipSelected.label", "Atspiest izvēlēto failu"},
    	{"version.label", "Versija"},
    	{"yes.label", "Jā"},
    	{"zip.error.msg", "Failu nevar saspiest. Process ir apturēts."},
    	{"zip.file.label", "Saspiest failu"}, 
    	{"zip.finished.label", "apstrāde pabeigta."},
    	{"zip.folder.data", "saspiests"},
    	{"zip.started.msg", "Sākta saspiešana."},
    	{"zipFile", "Saspiest failus"},
    	{"zipFileValid.label", "Lūdzu, izvēlieties citu programmu, lai atvērtu šo failu formātu. MobileZip nevar to apstrādāt."},
    	{"zipSelected.label", "Saspiest izvēlēto failu"}};
	

	/**
	 * Returns the shared static array itself, not a copy, so every call and every instance see the
	 * same rows, and a write into it changes the text for all of them. The String[][] field can be
	 * returned as Object[][] because Java arrays are covariant. Storing anything other than a
	 * String into one of its rows through this Object[][] view throws ArrayStoreException at
	 * runtime, since the array still has String as its component type. An empty or missing row
	 * would never be noticed here, because the method performs no check of its own.
	 */
	public Object[][] getContents() {
		return entries;
	}
}
