package viewer;

import android.graphics.Matrix;
import android.widget.ImageView;

public class ViewController {
    public final ImageView view;
    public final float maxScale;
    public final Matrix matrix = new Matrix();

    public ViewController(ImageView view, float maxScale) {
        this.view = view;
        this.maxScale = maxScale;
    }

    /**
     * Reads only the X scale entry, so rotation or uneven scaling makes it differ from the visual
     * zoom.
     */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The matrix takes effect only while the view's scale type is MATRIX.
     */
    public void refreshMatrix() {
        view.setImageMatrix(matrix);
    }
}
