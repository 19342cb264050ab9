/*
 * Supplies the Polish text for the zip viewer's menus, dialogs, confirmations, status messages and
 * help pages as one table of key and text pairs. The class extends the j2megui ResourceBundle and
 * only returns its table through getContents; it performs no lookup itself. The keys match the
 * Latvian bundle in the same package one for one and in the same order, and only the text differs.
 * Editing a key here without doing the same there leaves the two languages out of step.
 */
package net.sysarel.zip4me.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * Declares no fields of its own beyond the static table and overrides nothing except what
 * getContents provides, so every instance behaves identically and holds no state.
 */
public class ZipViewer_pl extends ResourceBundle {

    /**
     * Each inner array pairs a key with its Polish text, key first and text second. Rows are in
     * ascending character order of key, for example help.label before help.messages.0 because 'l'
     * sorts before 'm', and zip.started.msg before zipFile because '.' sorts before 'F'. Here
     * of.label holds "z" and processing.label holds "Przetwarzanie". The help.messages texts
     * separate their paragraphs with <p>, and help.messages.3 escapes its quoted phrase as \" to
     * keep the string literal closed. Because the field is static, one array serves every
     * instance.
     */
    private static String[][] entries = 
    	{{"about.label", "Informacje"},
    	{"are.you.sure.msg", "Zaraz zakończysz aplikację. Czy na pewno tego chcesz?"},
    	{"back.label", "Wstecz"},
    	{"bytes.label", "bajtów"},
    	{"cancel.label", "Anuluj"},
    	{"close.label", "Zamknij"},
    	{"compressed.size.label", "Rozmiar po kompresji:"},
    	{"compression.ratio.label", "Stopień kompresji:"},
    	{"confirm.label", "Potwierdź"},
    	{"confirm.title", "Potwierdzenie"}, 
    	{"copyright.msg", "Copyright 2005 Example Soft Ltd. Wszystkie prawa zastrzeżone."},
    	{"delete.label", "Usuń plik"},
    	{"delete.msg", "Zaraz usuniesz plik. Czy na pewno tego chcesz?"},
    	{"delete.not.allowed.file.msg", "Nie masz uprawnień do usunięcia tego pliku."},
    	{"delete.not.allowed.folder.msg", "Nie masz uprawnień do usunięcia tego folderu."},
    	{"distributed.msg", "Dystrybucja - Sample Distribution Inc."},
    	{"error.label", "Błąd"},
    	{"exit.label", "Wyjdź"},
    	{"fileLoadError.msg", "Nie można załadować pliku."},
    	{"fileinfo.label", "Informacje o pliku"},
    	{"filename.label", "Nazwa pliku:"},
    	{"filesize.label", "Rozmiar pliku:"},
    	{"flat.view.label", "Do widoku płaskiego"},
    	{"fullpath.label", "Pełna ścieżka:"},
    	{"help.label", "Pomoc"},
    	{"help.messages.0", "Zip to najpopularniejszy format kompresji danych (plików, dokumentów itd.), powszechnie używany do wymiany danych z innymi użytkownikami. Każdego dnia odbieramy pliki zip w poczcie e-mail lub pobieramy je z internetowych archiwów. W jednym pliku zip można umieścić wiele różnych plików, dokumentów lub obrazów uporządkowanych w strukturze plików.<p>Osiągany stopień kompresji zależy głównie od typu kompresowanego pliku."},
    	{"help.messages.1", "To menu zawiera następujące opcje:<p>Informacje o pliku: informacje o wybranym pliku. Wyświetla podstawowe informacje o pliku lub katalogu.<p>Rozpakuj wszystkie: dekompresja wszystkich plików.<p>Spakuj: spakowanie wybranego pliku.<p>Usuń plik: umożliwia usunięcie wybranego pliku.<p>Informacje: okno dialogowe zawierające informacje o numerze wersji, zastrzeżenia prawne i kontaktowy adres URL.<p>Zakończ: umożliwia zamknięcie aplikacji.<p>Rozpakuj: dekompresja wybranego pliku.<p>Do widoku płaskiego: umożliwia zmianę widoku drzewa na widok płaski podczas przeglądania otwartego pliku zip.<p>Do widoku drzewa: umożliwia zmianę widoku płaskiego na widok drzewa podczas przeglądania otwartego pliku zip."},
    	{"help.messages.2", "Podczas przeglądania systemu plików dostępne są następujące informacje o pliku:<p>Nazwa pliku: pełna nazwa pliku (z rozszerzeniem) lub katalogu.<p>Ścieżka: pełna ścieżka pliku lub katalogu w danym systemie plików.<p>Data ostatniej modyfikacji: data i godzina modyfikacji/utworzenia danego pliku lub folderu.<p>Rozmiar pliku: rozmiar pliku zapisanego w systemie plików."},
    	{"help.messages.3", "Podczas przeglądania otwartego pliku zip można nacisnąć \"klawisz strzału\", aby wyświetlić następujące informacje o pliku:<p>Pełna ścieżka: ścieżka pliku wewnątrz archiwum z pełną nazwą i rozszerzeniem.<p>Rozmiar po kompresji: wyrażony w bajtach rozmiar pliku skompresowanego w archiwum, czyli ilość miejsca zajmowana przez ten plik.<p>Rozmiar po dekompresji: wyrażony w bajtach rozmiar pliku po dekompresji, czyli ilość miejsca, jaką zajmie ten plik po rozpakowaniu.<p>Stopień kompresji: iloraz rozmiarów pliku skompresowanego i zdekompresowanego. Wyższa wartość wskazuje wyższy stopień kompresji.<p>Czas ostatniej modyfikacji: sygnatura czasowa modyfikacji/utworzenia danego pliku.<p>Dane te są pobierane z archiwum zip."},
    	{"help.title.0", "Format zip - informacje"},
    	{"help.title.1", "Menu Opcje"},
    	{"help.title.2", "Informacje o pliku"},
    	{"help.title.3", "Informacje o pliku zawartym w pliku ZIP"},
    	{"info.title", "Informacje"},
    	{"last.modification.label", "Czas ostatniej modyfikacji:"},
    	{"lastmodified.label", "Data ostatniej modyfikacji:"},
    	{"no.label", "Nie"}, 
    	{"not.available.label", "Niedostępny"},
    	{"not.empty.msg", "Nie można usunąć katalogu, katalog nie jest pusty!"},
    	{"notApplicable.label", "Tej akcji nie można zastosować do katalogu."},
    	{"of.label", "z"},
    	{"ok.label", "OK"},
    	{"open.label", "Otwórz"},
    	{"openValid.label", "Wybierz prawidłowy plik zip, a następnie naciśnij klawisz Otwórz."},
    	{"opening.label", "Otwieranie pliku zip"},
    	{"out.of.memory.event.msg", "Za mało miejsca w urządzeniu. Usuń niektóre pliki i ponów próbę."},
    	{"overwrite.msg", "Zastąpić plik?"},
    	{"path.label", "Ścieżka:"},
    	{"please.wait.msg", "Czekaj..."},
    	{"preserve.file.msg", "Zachować ścieżkę pliku?"},
    	{"processing.label", "Przetwarzanie"},
    	{"quit.label", "Zakończ"},
    	{"select.label", "Wybierz"},
    	{"start.label", "Uruchom"},
    	{"startunzip.label", "Uruchomić proces rozpakowywania?"},
    	{"tree.view.label", "Do widoku drzewa"},
    	{"unable.to.delete.msg", "Nie można usunąć pliku."},
    	{"uncompressed.size.label", "Rozmiar po dekompresji:"},
    	{"unzip.all.label", "Rozpakuj wszystkie"},
    	{"unzip.error.msg", "Nie można wyodrębnić pliku. Plik jest uszkodzony. Proces zatrzymany!"},
    	{"unzip.finished.label", "Zakończono."},
    	{"unzip.folder.data", "rozpakowany"},
    	{"unzip.label", "Rozpakuj"},
    	{"unzip.selected.folder.label", "Rozpakuj wybrany folder"}, 
    	{"unzip.started.msg", "Uruchomiono rozpakowywanie."},
    	{"unzipAllFiles", "Rozpakuj wszystkie pliki"},
    	{"unzipAllValid.label", "Do otwarcia tego formatu pliku użyj innej aplikacji. Program MobileZip nie może go przetworzyć."},
    	{"unzipSelected.label", "Rozpakuj wybrany plik"},
    	{"version.label", "Wersja"},
    	{"yes.label", "Tak"},
    	{"zip.error.msg", "Nie można spakować pliku! Proces zatrzymany!"},
    	{"zip.file.label", "Plik zip"},    
    	{"zip.finished.label", "Zakończono."},
    	{"zip.folder.data", "spakowany"}, 
    	{"zip.started.msg", "Uruchomiono pakowanie."},
    	{"zipFile", "Spakuj pliki"},
    	{"zipFileValid.label", "Do otwarcia tego formatu pliku użyj innej aplikacji. Program MobileZip nie może go przetworzyć."},
    	{"zipSelected.label", "Spakuj wybrany plik"}};

	/**
	 * Hands back the static array itself rather than a copy, so whatever a caller stores into it
	 * is seen by every later call and every instance. Returning String[][] as Object[][] compiles
	 * because Java arrays are covariant. Writing an object that is not a String into one of the
	 * rows through this view fails at runtime with ArrayStoreException, since the underlying
	 * arrays keep String as their component type. The method validates nothing, so a malformed row
	 * would be passed on unchanged.
	 */
	public Object[][] getContents() {
		return entries;
	}
}
