// Stand-in for the Toasty library (es.dmoral.toasty): custom() builds and returns a real
// android.widget.Toast showing the message in white on a dark rounded background, with the
// iconRes drawable on its left when withIcon (tinted with the colour tintColorRes when
// shouldTint). Any duration other than Toast.LENGTH_LONG is taken as Toast.LENGTH_SHORT.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
  private Toasty() {
  }

  public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes,
      int duration, boolean withIcon, boolean shouldTint) {
    int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    // makeText keeps the text on the Toast itself; the view below only dresses it up.
    Toast toast = Toast.makeText(context, message, length);
    float density = context.getResources().getDisplayMetrics().density;
    int pad = Math.round(12 * density);

    TextView text = new TextView(context);
    text.setText(message);
    text.setTextColor(Color.WHITE);
    text.setGravity(Gravity.CENTER_VERTICAL);
    text.setPadding(pad, pad, pad, pad);

    GradientDrawable background = new GradientDrawable();
    background.setCornerRadius(pad * 2);
    background.setColor(Color.DKGRAY);
    text.setBackground(background);

    if (withIcon) {
      Drawable icon = context.getDrawable(iconRes);
      if (icon != null) {
        icon = icon.mutate();
        // This stub tints the icon, whereas Toasty itself tints the toast's background frame with
        // this colour.
        if (shouldTint) {
          icon.setTint(context.getColor(tintColorRes));
        }
        text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        text.setCompoundDrawablePadding(pad);
      }
    }
    toast.setView(text);
    return toast;
  }
}
