/*
 * Keeps the Me tab's new-fans, new-questions and new-answers flags and the notification switch in
 * the "messageIcon" shared preferences, so they outlive the process. One lazily created instance
 * serves all callers, and each setter writes with apply, so a getter right after sees the new
 * value.
 */
package cn.priromex.module.base;

import android.content.Context;
import android.content.SharedPreferences;

/** The new-message marks of the Me tab (new fans, questions, answers) and the notification switch. */
public class MessageIconManager {

    private static MessageIconManager instance;
    private final SharedPreferences sp;

    private MessageIconManager() {
        sp = MainApplication.getInstance().getSharedPreferences("messageIcon", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads asking at once share one instance; MainApplication must already
     * be created, since the constructor reads its context.
     */
    public static synchronized MessageIconManager getInstance() {
        if (instance == null) instance = new MessageIconManager();
        return instance;
    }

    public boolean getNewFans() {
        return sp.getBoolean("newFans", false);
    }

    public void setNewFans(boolean b) {
        sp.edit().putBoolean("newFans", b).apply();
    }

    public boolean getNewQuestions() {
        return sp.getBoolean("newQuestions", false);
    }

    public void setNewQuestions(boolean b) {
        sp.edit().putBoolean("newQuestions", b).apply();
    }

    public boolean getNewAnswers() {
        return sp.getBoolean("newAnswers", false);
    }

    public void setNewAnswers(boolean b) {
        sp.edit().putBoolean("newAnswers", b).apply();
    }

    public boolean isNotificationOpen() {
        // Notifications count as on until turned off.
        return sp.getBoolean("notificationOpen", true);
    }

    public void setNotificationOpen(boolean open) {
        sp.edit().putBoolean("notificationOpen", open).apply();
    }

    /** Drops the marks of the account that signed out. */
    public void clearAll() {
        // notificationOpen stays, so the switch survives a sign-out.
        sp.edit().remove("newFans").remove("newQuestions").remove("newAnswers").apply();
    }
}
