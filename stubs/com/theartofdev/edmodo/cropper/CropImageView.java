// Stand-in for the image cropper library's CropImageView (no registry here serves it): written from
// the picture-resize screen's calls. Loads an image from a Uri, shows it fitted in the view with a
// movable, resizable crop window (optionally of a fixed aspect ratio), and crops it in the
// background. It never zooms, so it has no auto zoom to turn on. The window-change listener hears
// every change of the crop window: the first one when the image has loaded, a new ratio, a drag.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {

  public interface OnSetCropWindowChangeListener {
    void onCropWindowChanged();
  }

  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  public static class CropResult {
    private final Bitmap bitmap;

    CropResult(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }
  }

  private static final int MIN_SIZE = 40;

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Matrix matrix = new Matrix();
  private final Paint dim = new Paint();
  private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float touchRadius;

  private Bitmap bitmap;
  /** The crop window in the image's own pixels. */
  private final RectF crop = new RectF();
  private boolean showOverlay = true;
  private boolean fixedRatio;
  private int ratioX = 1;
  private int ratioY = 1;
  private OnSetCropWindowChangeListener windowListener;
  private OnCropImageCompleteListener completeListener;

  // touch state: -1 none, 0..3 the dragged corner (left-top, right-top, right-bottom, left-bottom), 4 move
  private int dragging = -1;
  private float lastX;
  private float lastY;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    touchRadius = 24 * density;
    dim.setColor(0x99000000);
    border.setColor(Color.WHITE);
    border.setStyle(Paint.Style.STROKE);
    border.setStrokeWidth(2 * density);
  }

  public void setAutoZoomEnabled(boolean enabled) {
    // This stand-in always shows the whole image, so there is no zoom to enable.
  }

  public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
    windowListener = listener;
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    completeListener = listener;
  }

  /** Decodes the image off the main thread, then shows it with a crop window over all of it. */
  public void setImageUriAsync(Uri uri) {
    final Context context = getContext();
    new Thread(() -> {
      Bitmap decoded = null;
      try {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
          decoded = BitmapFactory.decodeFile(uri.getPath());
        } else {
          try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      final Bitmap loaded = decoded;
      main.post(() -> {
        if (loaded == null) return;
        bitmap = loaded;
        updateMatrix();
        resetCropWindow();
      });
    }, "CropImageView-load").start();
  }

  /** The crop window in image pixels, or null while no image is loaded. */
  public Rect getCropRect() {
    if (bitmap == null) return null;
    Rect rect = new Rect();
    crop.round(rect);
    return rect;
  }

  public void setShowCropOverlay(boolean show) {
    showOverlay = show;
    invalidate();
  }

  public void setFixedAspectRatio(boolean fixed) {
    fixedRatio = fixed;
    resetCropWindow();
  }

  public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
    ratioX = aspectRatioX;
    ratioY = aspectRatioY;
    resetCropWindow();
  }

  /** Crops the image in the background and hands the result to the complete listener. */
  public void getCroppedImageAsync() {
    final Bitmap source = bitmap;
    final Rect rect = getCropRect();
    if (source == null) return;
    new Thread(() -> {
      Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
      main.post(() -> {
        if (completeListener != null) completeListener.onCropImageComplete(this, new CropResult(cropped));
      });
    }, "CropImageView-crop").start();
  }

  /** The largest centred window of the fixed ratio, or the whole image. */
  private void resetCropWindow() {
    if (bitmap == null) return;
    float w = bitmap.getWidth();
    float h = bitmap.getHeight();
    if (fixedRatio) {
      if (w * ratioY > h * ratioX) {
        w = h * ratioX / ratioY;
      } else {
        h = w * ratioY / ratioX;
      }
    }
    float left = (bitmap.getWidth() - w) / 2f;
    float top = (bitmap.getHeight() - h) / 2f;
    crop.set(left, top, left + w, top + h);
    windowChanged();
  }

  private void windowChanged() {
    invalidate();
    if (windowListener != null) windowListener.onCropWindowChanged();
  }

  private void updateMatrix() {
    matrix.reset();
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
    float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    matrix.postScale(scale, scale);
    matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateMatrix();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (bitmap == null) return;
    canvas.drawBitmap(bitmap, matrix, null);
    if (!showOverlay) return;
    RectF window = new RectF();
    matrix.mapRect(window, crop);
    RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    matrix.mapRect(image);
    canvas.drawRect(image.left, image.top, image.right, window.top, dim);
    canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dim);
    canvas.drawRect(image.left, window.top, window.left, window.bottom, dim);
    canvas.drawRect(window.right, window.top, image.right, window.bottom, dim);
    canvas.drawRect(window, border);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null || !showOverlay) return false;
    float[] point = {event.getX(), event.getY()};
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    inverse.mapPoints(point);
    float x = point[0];
    float y = point[1];
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        dragging = hit(x, y, touchRadius / matrix.mapRadius(1f));
        lastX = x;
        lastY = y;
        return dragging >= 0;
      case MotionEvent.ACTION_MOVE:
        if (dragging < 0) return false;
        if (dragging == 4) {
          move(x - lastX, y - lastY);
        } else {
          resize(x, y);
        }
        lastX = x;
        lastY = y;
        windowChanged();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = -1;
        return true;
      default:
        return dragging >= 0;
    }
  }

  private int hit(float x, float y, float radius) {
    float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
    for (int i = 0; i < 4; i++) {
      if (Math.abs(x - corners[i][0]) <= radius && Math.abs(y - corners[i][1]) <= radius) return i;
    }
    return crop.contains(x, y) ? 4 : -1;
  }

  private void move(float dx, float dy) {
    dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
    dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
    crop.offset(dx, dy);
  }

  /** Moves the dragged corner to (x, y); the opposite corner stays, the window stays inside the image. */
  private void resize(float x, float y) {
    boolean right = dragging == 1 || dragging == 2;
    boolean bottom = dragging == 2 || dragging == 3;
    float anchorX = right ? crop.left : crop.right;
    float anchorY = bottom ? crop.top : crop.bottom;
    float maxW = right ? bitmap.getWidth() - anchorX : anchorX;
    float maxH = bottom ? bitmap.getHeight() - anchorY : anchorY;
    float w = Math.max(MIN_SIZE, Math.min((right ? x - anchorX : anchorX - x), maxW));
    float h = Math.max(MIN_SIZE, Math.min((bottom ? y - anchorY : anchorY - y), maxH));
    if (fixedRatio) {
      if (w * ratioY > h * ratioX) {
        w = h * ratioX / ratioY;
      } else {
        h = w * ratioY / ratioX;
      }
    }
    crop.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h,
        right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
  }
}
