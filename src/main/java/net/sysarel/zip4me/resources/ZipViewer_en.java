package net.sysarel.zip4me.resources;

import net.sysarel.j2megui.common.ResourceBundle;

/**
 * English bundle: each row of the table is a two-element pair of key then displayed text, and
 * getContents hands the whole table to the ResourceBundle base class. The key set matches
 * ZipViewer_et and ZipViewer_lt one for one, so a key added or renamed here must be added or
 * renamed in those bundles too, in the same sorted position. Help texts keep "<p>" as a literal
 * paragraph marker inside the string, and embedded double quotes are escaped, so an edited
 * translation must keep both intact rather than splitting a help text across keys.
 */
public class ZipViewer_en extends ResourceBundle {

    // Entries are kept sorted by key.
    private static String[][] messages = {
            {"about.label", "About"}, // About item
            {"are.you.sure.msg", "You are about to exit the application. Are you sure?"}, // are you sure, about to exit the app
            {"back.label", "Back"}, // Back
            {"bytes.label", "Bytes"}, // bytes
            {"cancel.label", "Cancel"}, // cancel
            {"close.label", "Close"},
            {"compressed.size.label", "Compressed size:"}, // Compressed size label
            {"compression.ratio.label", "Compression ratio:"}, // Compression ratio label
            {"confirm.label", "Confirm"}, // Confirm label
            {"confirm.title", "Confirmation"}, // confirm
            {"copyright.msg", "Copyright 2005 Example Software Co. All rights reserved."},
            {"delete.label", "Delete file"}, // Delete file label
            {"delete.msg", "You are about to delete file. Are you sure?"}, // Delete file message
            {"delete.not.allowed.file.msg", "You don't have permission to delete this file."}, // Not allowed to delete file.
            {"delete.not.allowed.folder.msg", "You don't have permission to delete this folder."}, // Not allowed to delete folder.
            {"distributed.msg", "Distributed by Example Distribution Inc"},
            {"error.label", "Error"}, // error
            {"exit.label", "Exit"}, // application exit
            {"fileLoadError.msg", "File can't be loaded."}, // file load error message
            {"fileinfo.label", "File info"}, // File info label
            {"filename.label", "File name:"}, // File name label
            {"filesize.label", "File size:"}, // File size label
            {"flat.view.label", "To flat view"}, // Flat view name
            {"fullpath.label", "Full path:"}, // Full path label
            {"help.label", "Help"}, // Help item name
            {"help.messages.0", "Zip format is the most popular format for compressing content (files, documents, etc.) and exchanging it with other users. Every day we receive archives via e-mail or the Internet that have been compressed with a compression program. Any number of different files, documents or images can be stored in a zip archived; they can also be organized using folders.<p>The compression ratio depends mainly on the type of file to be compressed."}, // Help messages
            {"help.messages.1", "This menu contains the following options:<p>File info: Information on selected file. This allows you to obtain basic information about a file or directory.<p>Unzip All: All the files are decompressed.<p>Zip: Selected files are zipped.<p>Delete file: Selected files are deleted.<p>About: About dialog with version number, disclaimer and contact URL.<p>Quit: This option allows you to quit the application.<p>Unzip: Selected files are decompressed.<p>To Flat View: When you are browsing the opened zip, you can change the view from tree to flat.<p>To Tree View: When you are browsing the opened zip, you can change the view from flat to tree."},
            {"help.messages.2", "The following file information is available when you browse the file system:<p>File name: Full name of file or directory including the extension.<p>Path: Full path of file or directory within the current file system.<p>Last modified: Date and time when this file or folder was last modified/created.<p>File size: Size of the file in the file system."},
            {"help.messages.3", "When browsing an opened zip, you can press the \"Fire Button\" to get following information about file:<p>Full path: Path of file within the archive with the full name and extension.<p>Compressed size: Size of the file in bytes within archive when it is compressed, i.e. amount of space occupied by this file.<p>Uncompressed size: Size of file in bytes when decompressed, i.e. amount of space it is going to occupy once unzip process has been completed.<p>Compression ratio: Ratio between size of compressed and decompressed file. The higher the value, the higher the compression rate.<p>Time of last modification: Date stamp when this file was last modified/created.<p>This data is obtained from the zip archive."},
            {"help.title.0", "About zip format"}, // About Zip Format
            {"help.title.1", "Options menu"}, // Options menu
            {"help.title.2", "File info"}, // File info
            {"help.title.3", "File info within ZIP"}, // File info within ZIP
            {"info.title", "Info"}, // info
            {"last.modification.label", "Last modified:"}, // Last modification label
            {"lastmodified.label", "Last modified:"}, // Last modified label
            {"no.label", "No"}, // no
            {"not.available.label", "Not available"}, // not available
            {"not.empty.msg", "Unable to delete directory, directory is not empty!"},
            {"notApplicable.label", "This action cannot be executed in directory."}, // Not applicable in directory
            {"of.label", "of"}, // of
            {"ok.label", "OK"}, // OK
            {"open.label", "Open"}, // Open label
            {"openValid.label", "Please select valid zip file and then click on open."}, //Opening valid files
            {"opening.label", "Opening zip"}, // Opening zip
            {"out.of.memory.event.msg", "Not enough space on device. Please delete some files and try again."}, // out of memory
            {"overwrite.msg", "Overwrite file?"}, // Overwrite file
            {"path.label", "Path:"}, // Path label
            {"please.wait.msg", "Please wait..."}, // please wait
            {"preserve.file.msg", "Preserve file path?"}, // file path preservation
            {"processing.label", "Processing"}, // processing
            {"quit.label", "Quit"}, // application quit
            {"select.label", "Select"}, // select
            {"start.label", "Start"}, // start
            {"startunzip.label", "Start unzip process?"}, // Unzip start confirmation label
            {"tree.view.label", "To tree view"}, // Tree view
            {"unable.to.delete.msg", "Unable to delete file."}, // unable to delete file message
            {"uncompressed.size.label", "Uncompressed size:"}, // Uncompressed size label
            {"unzip.all.label", "Unzip all"}, // Unzip all
            {"unzip.error.msg", "Unable to extract file. File is corrupt. Process aborted!"}, // Unzip error message
            {"unzip.finished.label", "Finished."}, // unzip process finished label
            {"unzip.folder.data", "unzipped"}, // unzipped
            {"unzip.label", "Unzip"}, // unzip label
            {"unzip.selected.folder.label", "Unzip selected folder"}, // Selected Folder (Unzip)
            {"unzip.started.msg", "Unzip started."}, // Unzip started message
            {"unzipAllFiles", "Unzip all files"}, // Unzip all files
            {"unzipAllValid.label", "Please select a different application to open this file format. MobileZip is not able to process it."}, // Unzip all valid
            {"unzipSelected.label", "Unzip selected file"}, // Selected File (Unzip)
            {"version.label", "Version"}, // version
            {"yes.label", "Yes"}, // yes
            {"zip.error.msg", "Unable to zip file. Process aborted!"}, // zip error message
            {"zip.file.label", "Zip file"}, // zip operation
            {"zip.finished.label", "Finished."}, // zip process finished label
            {"zip.folder.data", "zipped"}, // folder zipped
            {"zip.started.msg", "Zip started."}, // zip started message
            {"zipFile", "Zip files"}, // Zip Files
            {"zipFileValid.label", "Please select a different application to open this file format. MobileZip is not able to process it."}, //Open zip valid
            {"zipSelected.label", "Zip selected file"} // Selected File (Zip)
    };

    /**
     * Returns the shared static table itself, not a copy, so anything a caller writes into a row
     * changes the text for every later lookup in this bundle. The order of rows is plain
     * character-code order of the keys, as String.compareTo gives: '.' (46) sorts before uppercase
     * letters (65 to 90), which sort before lowercase ones (97 to 122). That is why
     * "fileLoadError.msg" comes before "fileinfo.label", and "not.empty.msg" before
     * "notApplicable.label". A new key must be slotted by that rule, not by dictionary order that
     * ignores case or punctuation, or the sorted rule stated above the table no longer holds.
     */
    public Object[][] getContents() {
        return messages;
    }
}
