// Stand-in for the rating dialog library (no registry here serves it), written from its callers: a dialog with
// the title, the description, one star per note, the note of the chosen stars and a comment field. Its buttons
// hand the result to the activity, which is the RatingDialogListener.
package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {

    private final Builder builder;
    private final Activity activity;

    private AppRatingDialog(Builder builder, Activity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    public void show() {
        RatingDialogListener listener = (RatingDialogListener) activity;
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(builder.notes.size());
        stars.setStepSize(1);
        TextView note = new TextView(activity);
        EditText comment = new EditText(activity);
        comment.setHint(builder.hint);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                note.setText(rating >= 1 ? builder.notes.get((int) rating - 1) : ""));
        stars.setRating(builder.defaultRating);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        layout.addView(comment);

        // The dialog is a plain AlertDialog with only positive and negative buttons, so
        // onNeutralButtonClicked is never called by this stub, unlike the library, whose Builder
        // also takes a neutral button text and reports that button to the listener.
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.description)
                .setView(layout)
                .setPositiveButton(builder.positiveText, (dialog, which) ->
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString()))
                .setNegativeButton(builder.negativeText, (dialog, which) -> listener.onNegativeButtonClicked())
                .show();
    }

    public static class Builder {
        private String positiveText;
        private String negativeText;
        private List<String> notes;
        private int defaultRating;
        private String title;
        private String description;
        private String hint;

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNoteDescriptions(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public Builder setDefaultRating(int rating) {
            defaultRating = rating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(this, activity);
        }
    }
}
