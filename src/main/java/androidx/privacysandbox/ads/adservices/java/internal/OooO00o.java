package androidx.privacysandbox.ads.adservices.java.internal;

import app.listeners.HiddenMembers;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;

/**
 * The app's own callback under the name the app gives it (no library has it). Kind 2, the only one
 * the app makes, hands the downloaded rule file and the model to the task handler, then runs the
 * handler's follow-up.
 */
public final class OooO00o implements FileDownloadTask.Callback {
    private final ModelManager.TaskHandler handler;
    private final Model model;

    public OooO00o(int kind, Object handler, Object model) {
        this.handler = (ModelManager.TaskHandler) handler;
        this.model = (Model) model;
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
