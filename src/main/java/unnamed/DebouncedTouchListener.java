/*
 * On each ACTION_UP it tells the handler whether the previous tap was recent, calls onTap, and
 * then records this tap. The event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class DebouncedTouchListener implements View.OnTouchListener {
  public final TapHandler target;
  
  public DebouncedTouchListener(TapHandler handler) {
    this.target = handler;
  }
  
  public final boolean onTouch(View view, MotionEvent event) {
    TapHandler handler = this.target;
    // 1 is MotionEvent.ACTION_UP
    if (event.getAction() == 1) {
      long l = System.currentTimeMillis();
      l -= handler.lastTapTime;
      // recentTap is kept only if the last tap was 0 to 300 ms ago. For example, a last tap at
      // 1000 and now 1250 keeps it, while now 1400 or a negative gap clears it.
      boolean outside = true;
      if (0L <= l && l < 301L)
        outside = false; 
      if (outside)
        handler.recentTap = false; 
      handler.onTap();
      handler.recentTap = true;
      handler.lastTapTime = System.currentTimeMillis();
    } 
    return false;
  }
}
