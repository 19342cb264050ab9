/*
 * Supplies the Turkish text for the zip viewer's labels, dialog titles, prompts, error messages
 * and help pages as a fixed table of key/value string pairs. The ResourceBundle base class gets
 * the table through getContents, and the rest of the application looks up text by the key in the
 * first column. Each row holds exactly two strings, the key and then its Turkish value. Help pages
 * are split into numbered pairs: "help.title.N" names page N and "help.messages.N" holds its body,
 * for N from 0 to 3.
 */
package net.sysarel.zip4me.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/* Turkish */
public class ZipViewer_tr extends ResourceBundle {
    /**
     * The table is static, so every instance of this bundle shares one array. Rows are sorted by
     * character code rather than by dictionary order. That is why "fileLoadError.msg" comes before
     * "fileinfo.label" (uppercase L sorts before lowercase i) and "unzip.started.msg" comes before
     * "unzipAllFiles" ('.' sorts before 'A'). The help bodies are built by joining several string
     * literals with +. The compiler folds them into one constant, so a break in the middle of a
     * word, such as "de" + "ğişim", has no effect on the stored text. Inside those bodies, "<p>"
     * marks a paragraph break for whatever displays the help page. Some keys with related names
     * hold different text. For example, "last.modification.label" and "lastmodified.label" are
     * separate rows, so a lookup must use the exact key. Two keys, "unzipAllValid.label" and
     * "zipFileValid.label", hold the same sentence. "of.label" maps to just a colon, so it works
     * as a separator placed between other pieces of text rather than as a word.
     */
    private static String[][] translations = {
            {"about.label", "Hakkında"},
            {"are.you.sure.msg", "Uygulamadan çıkmak üzeresiniz. Emin misiniz?"},
            {"back.label", "Geri"},
            {"bytes.label", "Bayt"},
            {"cancel.label", "İptal et"},
            {"close.label", "Kapat"},
            {"compressed.size.label", "Sıkıştırılmış boyut:"},
            {"compression.ratio.label", "Sıkıştırma oranı:"},
            {"confirm.label", "Onayla"},
            {"confirm.title", "Onay"},
            {"copyright.msg", "Telif hakkı 2005 Example Software Ltd. Her hakkı saklıdır."},
            {"delete.label", "Dosyayı sil"},
            {"delete.msg", "Dosyayı silmek üzeresiniz. Emin misiniz?"},
            {"delete.not.allowed.file.msg", "Bu dosyayı silme izniniz yok."},
            {"delete.not.allowed.folder.msg", "Bu klasörü silme izniniz yok."},
            {"distributed.msg", "Dağıtımı Example Distribution Ltd tarafından yapılmıştır"},
            {"error.label", "Hata"},
            {"exit.label", "Çıkış"},
            {"fileLoadError.msg", "Dosya yüklenemiyor."},
            {"fileinfo.label", "Dosya bilgisi"},
            {"filename.label", "Dosya ismi:"},
            {"filesize.label", "Dosya boyutu:"},
            {"flat.view.label", "Düz görünüme geç"},
            {"fullpath.label", "Tam yol:"},
            {"help.label", "Yardım"},
            {"help.messages.0",
                    "Zip biçimi, içerikleri (dosyalar, belgeler, vb.) sıkıştırmak ve diğer biçimlerle de" +
                            "ğişim yapmak için kullanılan en yaygın biçimdir. Her gün (mail veya internet üzerin" +
                            "den) zipi paketlemek için bazı uygulamalar kullanılarak paketlenen arşivleri alırız" +
                            ". Bir zip arşivi içinde, herhangi bir sayıdaki farklı dosyalar, belgeler veya görün" +
                            "tüler bazı dosya yapıları içinde saklanabilir ve düzenlenebilir.<p>Sıkıştırma oranı" +
                            " genellikle sıkıştırılacak dosyanın türüne bağlı olarak değişmektedir."},
            {"help.messages.1",
                    "Bu menüde, aşağıdaki seçenekleri bulabilirsiniz:<p>Dosya bilgisi: Seçilen dosy" +
                            "a için bilgi. Burada, dosya veya dizin hakkında temel bilgiler edinebilirsiniz.<p>" +
                            "Tümünü Aç: Sıkıştırılmış tüm dosyaların açılması.<p>Sıkıştır: Seçilen dosyayı sıkış" +
                            "tır.<p>Dosyayı sil: Seçilen dosyayı silebilirsiniz.<p>Hakkında: Sürüm numarası, red" +
                            "dedilenler ve iletişim URL'si ile ilgili Hakkında iletişim kutusu.<p>Çık: Bu seçeneğ" +
                            "i seçerek uygulamadan çıkabilirsiniz.<p>Aç: Seçilen sıkıştırılmış dosyayı açar.<p>Dü" +
                            "z Görünüme Geç: Açılan zip dosyasına göz atarken, görünümü ağaç görünümünden düz gör" +
                            "ünüme çevirebilirsiniz.<p>Ağaç Görünümüne Geç: Açılan zip dosyasına göz atarken, gö" +
                            "rünümü düz görünümden ağaç görünümüne çevirebilirsiniz."},
            {"help.messages.2",
                    "Dosya sistemine göz atarken, dosya hakkında aşağıdaki bilgiler bulunur:<p>Dosy" +
                            "a adı: Dosyanın veya dizinin tam adı, uzantılarıyla görüntülenir.<p>Yol: Geçerli dos" +
                            "ya sistemi içinde dosyanın veya dizinin tam adı.<p>Son değiştirme: Bu dosyanın son değiş" +
                            "tirilme/oluşturulma tarihi ve saati.<p>Dosya boyutu: Dosyanın, dosya sisteminde saklan" +
                            "dığı şekildeki boyutu."},
            {"help.messages.3",
                    "Açıık zip dosyasına göz atarken, dosya hakkında aşağıdaki bilgileri edinmek için \"Ateş D" +
                            "üğmesi\"ne basabilirsiniz:<p>Tam yol: Arşivdeki dosyanın, tam adı ve uzantısı ile birlikte y" +
                            "olu.<p>Sıkıştırılmış boyut: Dosya sıkıştırıldığında,  arşiv içindeki bayt cinsinden boyu" +
                            "tu, örn. bu dosya tarafından kaplanan alan miktarı.<p>Açılmış boyut: Dosya açıldığında" +
                            ", bayt cinsinden boyutu, örn: açma işlemi tamamlandıktan sonra kaplayacağı alan miktarı" +
                            ".<p>Sıkıştırma oranı: Sıkıştırılmış ve açılmış dosya boyutu arasındaki oran. Daha y" +
                            "üksek değerler daha yüksek sıkıştırma oranlarını belirtir.<p>Son değiştirme zamanı: Bu" +
                            " dosyanın değiştirilme/oluşturulma zaman damgası.<p>Bu veriler zip arşivinden elde edilir."},
            {"help.title.0", "Zip biçimi hakkında"},
            {"help.title.1", "Seçenekler menüsü"},
            {"help.title.2", "Dosya bilgisi"},
            {"help.title.3", "ZIP içindeki dosya bilgisi"},
            {"info.title", "Bilgi"},
            {"last.modification.label", "Son değiştirme zamanı:"},
            {"lastmodified.label", "Son değiştirme:"},
            {"no.label", "Hayır"},
            {"not.available.label", "Yok"},
            {"not.empty.msg", "Dizin sililemiyor, dizin boş değil!"},
            {"notApplicable.label", "Bu işlem dizin üzerinde uygulanamaz."},
            {"of.label", ":"},
            {"ok.label", "Tamam"},
            {"open.label", "Aç"},
            {"openValid.label", "Lütfen, geçerli zip dosyasını seçin ve ardından aç'a basın."},
            {"opening.label", "Zip açılıyor"},
            {"out.of.memory.event.msg", "Cihazda yeterli alan yok. Lütfen bazı dosyaları silin ve tekrar deneyin."},
            {"overwrite.msg", "Dosyanın üzerine yaz?"},
            {"path.label", "Yol:"},
            {"please.wait.msg", "Lütfen bekleyin..."},
            {"preserve.file.msg", "Dosya yolunu sakla?"},
            {"processing.label", "Bu işlem"},
            {"quit.label", "Çık"},
            {"select.label", "Seç"},
            {"start.label", "Başlat"},
            {"startunzip.label", "Açma işlemine başla?"},
            {"tree.view.label", "Ağaç görünümüne geç"},
            {"unable.to.delete.msg", "Dosya silinemiyor."},
            {"uncompressed.size.label", "Sıkıştırılmamış boyut:"},
            {"unzip.all.label", "Tümünü aç"},
            {"unzip.error.msg", "Dosya açılamıyor. Dosya bozuk. İşlem durduruldu!"},
            {"unzip.finished.label", "Bitti."},
            {"unzip.folder.data", "açıldı"},
            {"unzip.label", "Aç"},
            {"unzip.selected.folder.label", "Seçilen klasörü aç yap"},
            {"unzip.started.msg", "Açma işlemi başlatıldı."},
            {"unzipAllFiles", "Tüm dosyaları aç"},
            {"unzipAllValid.label", "Lütfen, bu dosya biçimini açmak için başka bir uygulama seçin. MobileZip dosyayı işleme alamıyor."},
            {"unzipSelected.label", "Seçilen dosyayı aç"},
            {"version.label", "Sürüm"},
            {"yes.label", "Evet"},
            {"zip.error.msg", "Dosya sıkıştırılamıyor! İşlem durduruldu!"},
            {"zip.file.label", "Dosyayı sıkıştır"},
            {"zip.finished.label", "Bitti."},
            {"zip.folder.data", "sıkıştırıldı"},
            {"zip.started.msg", "Sıkıştırma başlatıldı."},
            {"zipFile", "Dosyaları sıkıştır"},
            {"zipFileValid.label", "Lütfen, bu dosya biçimini açmak için başka bir uygulama seçin. MobileZip dosyayı işleme alamıyor."},
            {"zipSelected.label", "Seçilen dosyayı sıkıştır"},
    };

    /**
     * @return the key/value pairs of this bundle
     */
    public Object[][] getContents() {
        // Returns the shared array itself rather than a copy. Any change a caller makes to a row
        // or a cell therefore shows up in every later lookup through any instance of this bundle.
        return translations;
    }
}
