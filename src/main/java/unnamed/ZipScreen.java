/*
 * A progress form for extracting a ZIP archive into a target path through an UnzipTask. Task
 * events drive the screen: progress events move a percent label and a 0 to 100 gauge, and
 * completion swaps Cancel for Close. Overwrite questions, errors and out-of-memory reports open
 * alerts whose answers restart the task on a new thread in EXTRACT or STOP state. Cancel or Close
 * reloads the file list set through setListener and pops this screen. After a cancel, later events
 * are ignored.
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

public class ZipScreen extends Form implements CommandListener, Cancellable, EventObserver {
    public Logger logger = Logger.getLogger(ZipScreen.class);
    private Command cancelCommand;
    private Command closeCommand;
    private ProgressWorker worker;

    private String targetPath;
    private StringItem statusItem;
    private StringItem percentItem;
    private UnzipTask job;
    private Gauge progressGauge;

    /**
     * Set only by cancelJob and never cleared here. Once true, onEvent ignores every event.
     */
    private boolean cancelled = false;
    /**
     * Must be set through setListener before any command arrives, because both commands call its
     * reload.
     */
    private FileListScreen listener;

    public ZipScreen(String zipUrl, String newPath) {
        super(Resources.getString("zipSelected.label"));
        targetPath = newPath;
        job = new UnzipTask(zipUrl, targetPath);
        cancelCommand = UiHelper.createCommand("cancel.label", Command.STOP, 40, Config.SECONDARY);
        // Close is created here but added only when the task completes, in place of Cancel.
        closeCommand = UiHelper.createCommand("close.label", Command.BACK, 20, Config.SECONDARY);
        UiHelper.setHeadlineIcon(this, Resources.zipIcon);
        Spacer spacer = new Spacer(100, 10);
        percentItem = new StringItem("", "0 %");
        percentItem.setLayout(Item.LAYOUT_CENTER);
        // A non-interactive gauge with range 0 to 100, fed with the task's percent.
        progressGauge = new Gauge("", false, 100, 0);
        Spacer secondSpacer = new Spacer(100, 20);
        statusItem = new StringItem("", Resources.getString("zip.started.msg"));
        statusItem.setLayout(Item.LAYOUT_CENTER);
        statusItem.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        append(spacer);
        append(percentItem);
        append(progressGauge);
        append(secondSpacer);
        append(statusItem);
        addCommand(cancelCommand);
        setCommandListener(this);
        // The observer is attached only after all items are appended, so early events find the UI
        // complete; the caller starts the worker once the screen is pushed, so an overwrite
        // question comes above it.
        job.addListener(this);
    }

    public void commandAction(Command c, Displayable s) {
        FileListScreen fl = this.getListener();
        if (c == cancelCommand) {
            // The task is flagged before the list reload, and this screen's own flag stops any
            // further event handling.
            cancelJob();
            fl.reload();
            ScreenNavigator.popScreen();

        } else if (c == closeCommand) {
            fl.reload();
            ScreenNavigator.popScreen();
        }
    }


    private void cancelJob() {
        job.setCancelled(true);
        cancelled = true;
    }

    public void execute() {
        try {
            // The task's cancel flag is cleared before its prepare step. Any exception from
            // prepare ends the call without further handling.
            this.job.setCancelled(false);
            this.job.prepare();
        } catch (Exception exc) {
        }
    }

    public void startWorker() {
        // Each call creates and starts a new worker that runs with this screen.
        worker = new ProgressWorker(this);
        worker.start();
    }

    public void onEvent(EventSource sender, AppEvent event) {
        if (!cancelled) {
            if (event instanceof ProgressTracker) {
                ProgressTracker bc = (ProgressTracker) event;
                // The same percent feeds both the label and the gauge, so it is expected to stay
                // between 0 and 100.
                percentItem.setText(bc.getPercent() + " %");
                progressGauge.setValue(bc.getPercent());
            } else if (event instanceof CompletedEvent) {
                removeCommand(cancelCommand);
                addCommand(closeCommand);
                percentItem.setText("100 %");
                statusItem.setText(Resources.getString("zip.finished.label"));
                // Detaches from the task so no further events reach a finished screen.
                job.removeListener(this);
            } else if (event instanceof LabeledOption) {
                LabeledOption lo = (LabeledOption) event;
                ChoiceAlert overwriteAlert = new ChoiceAlert(Resources.getString("confirm.label"),
                        overwriteMessage(lo.getLabel()),
                        null, AlertType.CONFIRMATION,
                        "yes.label", "no.label") {
                    // Yes pops the alert back to this screen and runs the task again on a new
                    // thread in EXTRACT state.
                    public void onYes() {
                        ScreenNavigator.popScreen();

                        job.setState(UnzipTask.EXTRACT);
                        new Thread(job).start();

                    }

                    // No pops both the alert and this screen, then runs the task on a new thread
                    // in STOP state.
                    public void onNo() {
                        ScreenNavigator.popScreen();

                        ScreenNavigator.popScreen();

                        job.setState(UnzipTask.STOP);
                        new Thread(job).start();
                    }
                };

                ScreenNavigator.pushScreen(overwriteAlert);
            } else if (event instanceof ErrorEvent) {
                ErrorEvent me = (ErrorEvent) event;
                // The OK key is on the "no" side, so onNo handles it. onYes does nothing.
                ChoiceAlert errorAlert = new ChoiceAlert(Resources.getString("error.label"),
                        errorMessage(me.getMessage()),
                        null, AlertType.ERROR,
                        "blank", "ok.label") {
                    public void onYes() {
                    }

                    public void onNo() {
                        // Every screen on the navigator's stack is removed before the task resumes
                        // with STOP.
                        ScreenNavigator.clearScreens();

                        job.setState(UnzipTask.STOP);
                        new Thread(job).start();
                    }
                };

                ScreenNavigator.pushScreen(errorAlert);
            } else if (event instanceof OutOfMemoryEvent) {
                // Handled like an error: on ok every screen is cleared and the task resumes with
                // STOP.
                ChoiceAlert oomErr = new ChoiceAlert(
                        "",
                        Resources.getString("out.of.memory.event.msg"),
                        null,
                        AlertType.WARNING,
                        "blank",
                        "ok.label") {

                    public void onYes() {
                    }

                    public void onNo() {
                        ScreenNavigator.clearScreens();

                        job.setState(UnzipTask.STOP);
                        new Thread(job).start();
                    }
                };

                ScreenNavigator.pushScreen(oomErr);

            }
        }
    }


    /**
     * Builds "<overwrite.msg> (<zipped path><entry name>)". The entry name is appended directly
     * after the path with no separator.
     */
    private String overwriteMessage(String zentryName) {
        StringBuffer sb = new StringBuffer(Resources.getString("overwrite.msg"));
        sb.append(" (");
        sb.append(FilePaths.getZippedPath());
        sb.append(zentryName);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds "<zip.error.msg> (<message>).", and a null message appears as the text null.
     */
    private String errorMessage(String message) {
        StringBuffer sb = new StringBuffer(Resources.getString("zip.error.msg"));
        sb.append(" (");
        sb.append(message);
        sb.append(").");
        return sb.toString();
    }


    /**
     * Gives back the file list that both commands reload. It is null until setListener is called.
     */
    public FileListScreen getListener() {
        return listener;
    }

    public void setListener(FileListScreen listener) {
        this.listener = listener;
    }
}
