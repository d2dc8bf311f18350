/*
 * Obtains a StaticLayout builder for the text from index 0 up to end with the given paint and
 * width; end must not exceed the text length.
 */
package app.listeners;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutBuilderFactory {
  public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence text,
      int end, TextPaint textPaint, int width) {
    return StaticLayout.Builder.obtain(text, 0, end, textPaint, width);
  }
}
