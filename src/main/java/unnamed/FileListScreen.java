/*
 * Lists the children of one TreeNode and turns each command into a navigation step or a job on the
 * selected row. The constructor picks the command set once, from the root it is given. A ZipFolder
 * root gets the archive set (unzip, flat and tree view). Any other root gets the file-system set
 * (open, delete, zip, unzip all, help, about, quit). Moving inside a tree rebuilds this same
 * screen. Opening an archive first stores it in the shared ZipFolder root, then pushes a new
 * screen over that root, and every archive screen reads that shared archive.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * The file browser: lists a folder of the file system, or of an opened archive when its root is
 * a ZipFolder, and starts every job on the selected node.
 */
public class FileListScreen extends ListScreen implements CommandListener {
    /**
     * Set only in the constructor, so it keeps the archive command set and behaviour even after
     * flat view replaces the root with a plain FolderNode.
     */
    private boolean inArchive;

    private Command backCommand;
    private Command infoCommand;
    private Command openCommand;
    private Command deleteCommand;
    private Command zipCommand;
    private Command unzipAllCommand;
    private Command helpCommand;
    private Command aboutCommand;
    private Command quitCommand;
    private Command unzipCommand;
    private Command flatViewCommand;
    private Command treeViewCommand;

    public FileListScreen(TreeNode root, String title) {
        super(root, title);
        inArchive = root instanceof ZipFolder;
        UiHelper.setHeadlineIcon(this, Resources.zipIcon);
        backCommand = UiHelper.createCommand("back.label", Command.BACK, 1, Config.BACK_SHORTCUT);
        infoCommand = UiHelper.createCommand("fileinfo.label", Command.SCREEN, 3, Config.commandContext);
        if (inArchive) {
            unzipCommand = UiHelper.createCommand("unzip.label", Command.SCREEN, 2, Config.commandContext);
            flatViewCommand = UiHelper.createCommand("flat.view.label", Command.SCREEN, 4, Config.commandContext);
            treeViewCommand = UiHelper.createCommand("tree.view.label", Command.SCREEN, 4, Config.commandContext);
            addCommand(unzipCommand);
            // Flat view is offered only when the archive reports directories; treeViewCommand is
            // created here but added only once flat view is chosen.
            if (ZipFolder.archive.hasDirectories()) {
                addCommand(flatViewCommand);
            }
        } else {
            openCommand = UiHelper.createCommand("open.label", Command.SCREEN, 2, Config.commandContext);
            deleteCommand = UiHelper.createCommand("delete.label", Command.SCREEN, 4, Config.commandContext);
            zipCommand = UiHelper.createCommand("zip.file.label", Command.SCREEN, 5, Config.commandContext);
            unzipAllCommand = UiHelper.createCommand("unzip.all.label", Command.SCREEN, 6, Config.commandContext);
            helpCommand = UiHelper.createCommand("help.label", Command.SCREEN, 7, Config.commandContext);
            aboutCommand = UiHelper.createCommand("about.label", Command.SCREEN, 8, Config.commandContext);
            quitCommand = UiHelper.createCommand("quit.label", Command.EXIT, 9, Config.commandContext);
            addCommand(openCommand);
            addCommand(deleteCommand);
            addCommand(zipCommand);
            addCommand(unzipAllCommand);
            addCommand(helpCommand);
            addCommand(aboutCommand);
            addCommand(quitCommand);
        }
        addCommand(infoCommand);
        addCommand(backCommand);
        setCommandListener(this);
        // Runs after all commands exist; it is this class's override, so a file-system folder
        // drops its cached children before the first listing.
        reload();
    }

    /**
     * Lists the shown folder again; a file-system folder is read anew, so files made or deleted
     * since show.
     */
    public void reload() {
        // Nulling children makes the folder be read again; a ZipFolder is excluded and keeps the
        // children built from its archive.
        if (rootNode instanceof FileEntry && !(rootNode instanceof ZipFolder)) {
            ((FileEntry) rootNode).children = null;
        }
        super.reload();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            // While the root has a parent, back climbs one level. At a parentless archive root
            // (including the flat view root) it pops this screen. At the top of the file system it
            // does nothing.
            if (rootNode.getParent() != null) {
                rebuild(rootNode.getParent());
            } else if (inArchive) {
                ScreenNavigator.popScreen();
            }
        } else if (c == helpCommand) {
            ScreenNavigator.pushScreen(new HelpScreen());
        } else if (c == aboutCommand) {
            ScreenNavigator.pushScreen(new AboutForm());
        } else if (c == quitCommand) {
            ScreenNavigator.pushScreen(new ChoiceAlert(Resources.getString("confirm.title"),
                    Resources.getString("are.you.sure.msg"), null, AlertType.CONFIRMATION) {
                public void onYes() {
                    ((AppController) ScreenNavigator.getMidlet()).quit();
                }

                public void onNo() {
                    ScreenNavigator.popScreen();
                }
            });
        } else if (c == unzipCommand) {
            // Uses the shared opened archive, so the whole archive is extracted whatever row is
            // selected.
            ScreenNavigator.pushScreen(new UnzipForm(Resources.getString("unzipAllFiles"), ZipFolder.archive));
        } else if (c == flatViewCommand) {
            // The two view commands swap places, so only one of them is shown at a time.
            removeCommand(flatViewCommand);
            addCommand(treeViewCommand);
            rebuild(flatView());
        } else if (c == treeViewCommand) {
            removeCommand(treeViewCommand);
            addCommand(flatViewCommand);
            rebuild(ZipFolder.getRoot());
        } else if (getSelectedIndex() >= 0) {
            TreeNode node = rootNode.getChild(getSelectedIndex());
            // Select and open are tested before the ParentFolderItem case, so ".." still leads up
            // while every other row command on it is ignored.
            if (c == List.SELECT_COMMAND || c == openCommand) {
                open(node);
            } else if (node instanceof ParentFolderItem) {
                // The ".." row only leads up.
            } else if (c == infoCommand) {
                showInfo(node);
            } else if (c == deleteCommand) {
                delete((FileEntry) node);
            } else if (c == zipCommand) {
                // Only leaves can be zipped. The screen gets this list as listener and is pushed
                // before its worker starts.
                if (node.isLeaf()) {
                    ZipScreen zipScreen = new ZipScreen(folderUrl(node), node.getName());
                    zipScreen.setListener(this);
                    ScreenNavigator.pushScreen(zipScreen);
                    zipScreen.startWorker();
                } else {
                    showMessage("notApplicable.label");
                }
            } else if (c == unzipAllCommand) {
                if (isZip(node)) {
                    ScreenNavigator.pushScreen(new UnzipForm(Resources.getString("unzipAllFiles"), folderUrl(node), node.getName()));
                } else {
                    showMessage("unzipAllValid.label");
                }
            }
        }
    }

    /**
     * Lists a folder or the one above, opens an archive, or shows a file's info inside one.
     */
    private void open(TreeNode node) {
        if (node instanceof ParentFolderItem) {
            rebuild(node.getParent());
        } else if (!node.isLeaf()) {
            rebuild(node);
        } else if (node instanceof ZipFileNode) {
            showInfo(node);
        } else if (isZip(node)) {
            // The archive is read here only to check it. A read failure and an empty entry list
            // both end in the same load-error message, with nothing pushed.
            UnzipTask archive = new UnzipTask(folderUrl(node), node.getName());
            try {
                if (archive.getEntries().isEmpty()) {
                    throw new IllegalStateException("No entries in " + node.getName());
                }
            } catch (Exception ex) {
                showMessage("fileLoadError.msg");
                return;
            }
            // Must come before the new screen is built, because that constructor reads
            // ZipFolder.archive to decide on flat view.
            ZipFolder.getRoot().setArchive(archive);
            ScreenNavigator.pushScreen(new FileListScreen(ZipFolder.getRoot(), node.getName()));
        } else {
            showMessage("openValid.label");
        }
    }

    private void showInfo(TreeNode node) {
        if (node instanceof ZipFileNode) {
            // The entry is looked up in the shared archive by the node's path.
            ScreenNavigator.pushScreen(new ZipEntryInfoForm(ZipFolder.archive.findEntry(((FileEntry) node).getPath())));
        } else if (inArchive) {
            showMessage("notApplicable.label");
        } else {
            ScreenNavigator.pushScreen(new FileInfoForm(Resources.getString("fileinfo.label"), "file:///" + ((FileEntry) node).getPath()));
        }
    }

    private void delete(final FileEntry node) {
        ScreenNavigator.pushScreen(new ChoiceAlert(Resources.getString("confirm.title"),
                Resources.getString("delete.msg"), null, AlertType.CONFIRMATION) {
            public void onYes() {
                // The confirmation is popped first, so the message or reload that follows applies
                // to this list.
                ScreenNavigator.popScreen();
                String url = "file:///" + node.getPath();
                if (FileUtils.checkPathStatus(url) == 11) {
                    showMessage("not.empty.msg");
                } else if (FileUtils.deleteFile(url)) {
                    reload();
                } else {
                    showMessage("unable.to.delete.msg");
                }
            }

            public void onNo() {
                ScreenNavigator.popScreen();
            }
        });
    }

    /**
     * Every file of the opened archive, by its full path.
     */
    private TreeNode flatView() {
        // This root has no parent, so back from flat view pops the whole archive screen instead of
        // returning to tree view. Its nodes name ZipFolder.getRoot() as parent, not this root.
        FolderNode flat = new FolderNode(null) {
            public String getName() {
                return "";
            }

            public Image getIcon() {
                return null;
            }
        };
        // FolderNode starts with children null, and addChild would throw without this Vector.
        flat.children = new Vector();
        Vector entries = ZipFolder.archive.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            // Each entry becomes one row named by its full entry name, directories included if the
            // archive lists them.
            flat.addChild(new ZipFileNode(((ZipEntry) entries.elementAt(i)).getName(), ZipFolder.getRoot()));
        }
        return flat;
    }

    private static boolean isZip(TreeNode node) {
        // The suffix test ignores case, so "A.ZIP" counts. ZipFileNodes are excluded, so an
        // archive stored inside an archive is not opened or unzipped from here.
        return node.isLeaf() && !(node instanceof ZipFileNode) && node.getName().toLowerCase().endsWith(".zip");
    }

    private static String folderUrl(TreeNode node) {
        return "file:///" + ((FileEntry) node.getParent()).getPath();
    }

    private void showMessage(String key) {
        ScreenNavigator.showAlert(new Alert(Resources.getString("info.title"), Resources.getString(key), null, AlertType.INFO));
    }
}
