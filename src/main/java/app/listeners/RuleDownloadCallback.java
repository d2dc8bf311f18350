/*
 * Completes a download by storing the model and then the file on the handler. It then reads the
 * handler's private onPostExecute Runnable through HiddenMembers and runs it synchronously on the
 * calling thread. A null follow-up is skipped, and a missing field throws IllegalStateException.
 */
package app.listeners;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;

/**
 * Hands the downloaded rule file and the model to the task handler, then runs the handler's
 * follow-up.
 */
public final class RuleDownloadCallback implements FileDownloadTask.Callback {
    private final ModelManager.TaskHandler handler;
    private final Model model;

    public RuleDownloadCallback(ModelManager.TaskHandler handler, Model model) {
        this.handler = handler;
        this.model = model;
    }

    @Override
    public void onComplete(File file) {
        handler.setModel(model);
        handler.setRuleFile(file);
        Runnable onPostExecute = (Runnable) HiddenMembers.get(handler, ModelManager.TaskHandler.class, "onPostExecute");
        if (onPostExecute != null) {
            onPostExecute.run();
        }
    }
}
