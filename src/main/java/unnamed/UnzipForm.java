/*
 * Progress screen for an UnzipTask. The form subscribes to the task, and Start swaps its commands
 * and launches a ProgressWorker with this form; execute counts the entries and then starts the
 * task. The task then drives the screen through onEvent. Progress events update the percentage,
 * the gauge and the "n of total" text, file-count events set the current number, and the finish
 * event restores the close command. Questions, errors and memory warnings raise alerts whose
 * answers set a task state and run the task again on a new thread.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public class UnzipForm extends Form implements CommandListener, Cancellable, EventObserver {

    public Logger logger = Logger.getLogger(UnzipForm.class);

    private Command closeCommand;
    private Command startCommand;
    private Command cancelCommand;

    public Gauge progressGauge;
    private ProgressWorker worker;
    /**
     * Package-visible; both constructors set it before buildUi registers the listener.
     */
    UnzipTask task;

    // progress labels
    private StringItem statusItem;
    private StringItem percentItem;

    // file counters
    private int currentFile = 0;
    /**
     * Stays -1 until execute runs, and is shown as-is in the status text.
     */
    private int totalFiles = -1;

    // state
    private boolean cancelled = false;

    // ///////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // ///////////////////////////////////////////////////////////

    public UnzipForm(String title, UnzipTask task) {
        super(title);
        this.task = task;
        UiHelper.setHeadlineIcon(this, Resources.zipIcon);
        buildUi();
    }

    /**
     * Unlike the other constructor, this one sets no headline icon.
     */
    public UnzipForm(String title, String source, String target) {
        super(title);
        task = new UnzipTask(source, target);
        buildUi();
    }

    // ///////////////////////////////////////////////////////////
    // BUILD UI
    // ///////////////////////////////////////////////////////////

    private void buildUi() {
        task.addListener(this);

        // commands
        closeCommand = UiHelper.createCommand("close.label", Command.BACK, 20, Config.BACK_SHORTCUT);
        startCommand = UiHelper.createCommand("start.label", Command.OK, 30, Config.OK_SHORTCUT);
        // Shares the back shortcut with closeCommand. The two are never on the form together,
        // because Start swaps close for cancel and the finish event swaps cancel back.
        cancelCommand = UiHelper.createCommand("cancel.label", Command.STOP, 40, Config.BACK_SHORTCUT);

        final Spacer spacer = new Spacer(100, 10);
        this.percentItem = new StringItem("", "0 %");
        percentItem.setLayout(Item.LAYOUT_CENTER);
        this.progressGauge = new Gauge("", false, 100, 0);
        final Spacer spacer2 = new Spacer(100, 20);
        statusItem = new StringItem("", Resources.getString("startunzip.label"));
        statusItem.setLayout(Item.LAYOUT_CENTER);
        statusItem.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));

        append(spacer);
        append(percentItem);
        append(progressGauge);
        append(spacer2);
        append(statusItem);

        addCommand(startCommand);
        addCommand(closeCommand);
        setCommandListener(this);
    }

    // ///////////////////////////////////////////////////////////
    // UI AND USER EVENT HANDLING
    // ///////////////////////////////////////////////////////////

    public void commandAction(Command c, Displayable d) {
        // Close and cancel both return to ScreenNavigator's bottom screen and reload it when it is
        // a ListScreen.
        if (c == closeCommand) {
            ScreenNavigator.clearScreens();
            Displayable current = ScreenNavigator.currentScreen();
            if (current instanceof ListScreen) {
                ListScreen rs = (ListScreen) current;
                rs.reload();
            }
        } else if (c == startCommand) {
            statusItem.setText(Resources.getString("unzip.started.msg"));
            removeCommand(startCommand);
            removeCommand(closeCommand);
            addCommand(cancelCommand);
            // The commands are swapped before the worker starts, so Start cannot be pressed twice.
            startWorker();
        } else if (c == cancelCommand) {
            // Sets the task's flag first and then the form's own flag, which makes onEvent ignore
            // anything the task still sends.
            cancelTask();
            ScreenNavigator.clearScreens();
            Displayable current = ScreenNavigator.currentScreen();
            if (current instanceof ListScreen) {
                ListScreen rs = (ListScreen) current;
                rs.reload();
            }
        }
    }

    private void cancelTask() {
        task.setCancelled(true);
        this.cancelled = true;
    }

    public void execute() {
        // Counting finishes before start is called, on the same thread.
        totalFiles = task.countEntries("");
        task.start("", true);
    }

    public void startWorker() {
        this.worker = new ProgressWorker(this);
        worker.start();
    }

    /**
     * Runs on whatever thread calls the task's dispatch. Each branch that resumes the task first
     * sets its state and then starts a new Thread on it.
     */
    public void onEvent(EventSource source, AppEvent e) {

        // ignore events once cancelled
        if (this.cancelled) {
            return;
        }

        if (e instanceof ProgressTracker) {
            ProgressTracker p = (ProgressTracker) e;

            // update text and progress gauge
            percentItem.setText(p.getPercent() + " %");
            // The gauge's maximum is 100, so getPercent is used directly as its value.
            progressGauge.setValue(p.getPercent());

            // update status label
            statusItem.setText(Resources.getString("processing.label") + " " + currentFile + " " + Resources.getString("of.label") + " "
                    + totalFiles);
        } else if (e instanceof FileCountEvent) {
            FileCountEvent fc = (FileCountEvent) e;
            // The number is only stored here; it appears with the next progress event.
            currentFile = fc.getCount();
        } else if (e instanceof EntryNotFoundEvent) {
            // update status display
            removeCommand(cancelCommand);
            addCommand(closeCommand);
            percentItem.setText("100 %");
            progressGauge.setValue(100);
            statusItem.setText(Resources.getString("unzip.finished.label"));
            // Unsubscribes so that no later event from this task changes the finished screen.
            task.removeListener(this);
        } else if (e instanceof LabeledOption) {
            LabeledOption labeledOption = (LabeledOption) e;
            // A selected option resumes at once with PROCESS_NEXT_ENTRY. Otherwise the user is
            // first asked about overwriting the named entry.
            boolean directory = labeledOption.isSelected();
            // Each reply starts the task again on a new thread.
            if (directory) {
                task.setState(UnzipTask.PROCESS_NEXT_ENTRY);
                new Thread(task).start();
            } else {

                ChoiceAlert alert = new ChoiceAlert(Resources.getString("confirm.label"), overwriteMessage(labeledOption.getLabel()), null,
                        AlertType.CONFIRMATION, "yes.label", "no.label") {
                    public void onYes() {
                        // Removes this alert from the stack, returning to the form, before the
                        // task runs again.
                        ScreenNavigator.popScreen();
                        task.setState(UnzipTask.WAIT);
                        new Thread(task).start();
                    }

                    public void onNo() {
                        ScreenNavigator.popScreen();
                        task.setState(UnzipTask.PROCESS_NEXT_ENTRY);
                        new Thread(task).start();
                    }
                };

                ScreenNavigator.pushScreen(alert);
            }
        } else if (e instanceof StartEvent) {
            task.setState(UnzipTask.CONTINUE);
            new Thread(task).start();
        } else if (e instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) e;

            // Only the "ok" (no) button has an effect. It returns to the root screen and stops
            // the task.
            ChoiceAlert errorAlert = new ChoiceAlert(Resources.getString("error.label"), errorMessage(errorEvent.getMessage()), null,
                    AlertType.ERROR, "blank", "ok.label") {
                // Yes is labelled with the "blank" resource key and does nothing, so the alert
                // stays until OK is pressed.
                public void onYes() {
                    // nothing to do
                }

                public void onNo() {
                    // Leaves only the bottom screen on the stack, then runs the task once more in
                    // the STOP state.
                    ScreenNavigator.clearScreens();
                    task.setState(UnzipTask.STOP);
                    new Thread(task).start();
                }
            };
            ScreenNavigator.pushScreen(errorAlert);
        } else if (e instanceof OutOfMemoryEvent) {
            if (!cancelled) {
                ChoiceAlert outOfMemoryAlert = new ChoiceAlert("", Resources.getString("out.of.memory.event.msg"), null, AlertType.WARNING, "blank",
                        "ok.label") {
                    public void onYes() {
                        // nothing to do.
                    }

                    public void onNo() {
                        ScreenNavigator.clearScreens();
                        task.setState(UnzipTask.STOP);
                        new Thread(task).start();
                    }
                };
                ScreenNavigator.pushScreen(outOfMemoryAlert);
            }
        }
    }

    /**
     * For a label "a.txt", this gives the overwrite message followed by " (", the unzipped path
     * and "a.txt)".
     */
    private String overwriteMessage(String label) {
        StringBuffer msg = new StringBuffer(Resources.getString("overwrite.msg"));
        msg.append(" (").append(FilePaths.getUnzippedPath()).append(label).append(")");
        return msg.toString();
    }

    private String errorMessage(String error) {
        StringBuffer msg = new StringBuffer(Resources.getString("unzip.error.msg"));
        // Builds "<unzip error message> (<error>).".
        msg.append(" (").append(error).append(").");
        return msg.toString();
    }

}
