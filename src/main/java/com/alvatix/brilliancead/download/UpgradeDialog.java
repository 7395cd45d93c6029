/*
 * Non-cancelable update dialog that is built and shown as soon as it is constructed. It has a
 * version line, a change text, an update-now and a not-now button, and a hidden progress row.
 * Callers fill the texts through the setters and may attach an update listener. They then call
 * startProgress to swap the button row for the progress row and feed percentages and status text
 * until dismiss.
 */
package com.alvatix.brilliancead.download;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvatix.brilliancead.R;

public class UpgradeDialog {

    private Context ctx = null;
    private AlertDialog dialog = null;

    private TextView tvVersion = null;
    private TextView tvUpdateContent = null;
    private LinearLayout layoutUpdateButton = null;
    private Button btnNotUpdate = null;
    private Button btnUpdate = null;

    private LinearLayout layoutUpdateProgress = null;
    private ProgressBar progressBar = null;
    private TextView tvUpdateProgress = null;

    /**
     * Every view field stays null if inflation returns no view, which is why each setter checks
     * its field first.
     */
    public UpgradeDialog(Context context) {
        ctx = context;
        View view = LayoutInflater.from(ctx).inflate(
                R.layout.activity_upgrade, null);
        if (view != null) {
            tvVersion = (TextView) view.findViewById(R.id.tv_version);
            tvUpdateContent = (TextView) view
                    .findViewById(R.id.tv_update_content);
            layoutUpdateButton = (LinearLayout) view
                    .findViewById(R.id.layout_update_button);
            btnNotUpdate = (Button) view.findViewById(R.id.btn_not_update);
            btnUpdate = (Button) view.findViewById(R.id.btn_update);
            layoutUpdateProgress = (LinearLayout) view
                    .findViewById(R.id.layout_update_progress);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tvUpdateProgress = (TextView) view
                    .findViewById(R.id.tv_update_progress);

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(R.string.layout_update_software_notify);
            builder.setView(view);

            dialog = builder.create();
            // Back and outside taps do not close it; the not-now button and dismiss close it.
            dialog.setCancelable(false);
            dialog.show();

            btnNotUpdate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // With a maximum of 100, setProgress takes a percentage directly.
            progressBar.setMax(100);
        }
    }

    public void setVersion(String version) {
        if (tvVersion != null) {
            tvVersion.setText(version);
        }
    }

    public void setUpdateContent(String updateContent) {
        if (tvUpdateContent != null) {
            tvUpdateContent.setText(updateContent);
        }
    }

    /**
     * The size string fills the format argument of the update-now text resource, e.g. "4.8M" from
     * SoftUpgrade's size formatting.
     */
    public void setUpdateSize(String newApkSize) {
        if (btnUpdate != null) {
            btnUpdate.setText(ctx.getString(
                    R.string.layout_update_software_update_now, newApkSize));
        }
    }

    /**
     * No listener is set by default, so the update button does nothing until one is attached here.
     */
    public void setUpdateButtonOnClickListener(
            View.OnClickListener listener) {
        if (btnUpdate != null) {
            btnUpdate.setOnClickListener(listener);
        }
    }

    /**
     * Skips dialogs already closed, so repeated calls have no effect.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    /**
     * Overload for a string resource id; the String overload below takes ready text such as a byte
     * count.
     */
    public void setProgressText(@StringRes int string) {
        if (tvUpdateProgress != null) {
            tvUpdateProgress.setText(string);
        }
    }

    public void setProgressText(String string) {
        if (tvUpdateProgress != null) {
            tvUpdateProgress.setText(string);
        }
    }

    /**
     * Resets the bar to 0 when switching to the progress row, so a new download starts from empty.
     */
    public void startProgress() {
        if (layoutUpdateProgress != null) {
            layoutUpdateProgress.setVisibility(View.VISIBLE);
        }

        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        if (layoutUpdateButton != null) {
            layoutUpdateButton.setVisibility(View.GONE);
        }
    }
}
