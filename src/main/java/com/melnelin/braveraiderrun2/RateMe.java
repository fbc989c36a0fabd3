package com.melnelin.braveraiderrun2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the player to rate the game once it has been launched a few times. The launch count and the
 * player's answer are kept in their own preferences file, since GameManager clears its own.
 */
public class RateMe {
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    private SharedPreferences m_Prefs;
    private boolean m_bAskedThisRun = false;

    public RateMe(Context pContext) {
        m_Prefs = pContext.getSharedPreferences("RateMe", 0);
        m_Prefs.edit().putInt("launchcount", m_Prefs.getInt("launchcount", 0) + 1).commit();
    }

    // True at most once per run, once the game has been launched enough times and the player has
    // neither rated nor declined.
    public boolean IsReadyRateMe() {
        if (m_bAskedThisRun || m_Prefs.getBoolean("dontshowagain", false)
                || m_Prefs.getInt("launchcount", 0) < LAUNCHES_UNTIL_PROMPT) {
            return false;
        }
        m_bAskedThisRun = true;
        return true;
    }

    public void showRateMeDialog(final Activity pActivity) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(pActivity)
                        .setTitle("Rate this game")
                        .setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
                        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                m_Prefs.edit().putBoolean("dontshowagain", true).commit();
                                pActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + pActivity.getPackageName())));
                            }
                        })
                        .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                m_Prefs.edit().putInt("launchcount", 0).commit();
                            }
                        })
                        .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                m_Prefs.edit().putBoolean("dontshowagain", true).commit();
                            }
                        })
                        .show();
            }
        });
    }
}
