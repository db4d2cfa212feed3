package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the shader effects whose vertex stage multiplies by uMVPMatrix and whose fragment stage
 * reads iTime (the effect's intensity, 0 to 100) and inputSize (the output size in pixels).
 */
public class GlFilter extends GPUImageFilter {
    public int mvpMatrixLocation;
    public int timeLocation;
    public int inputSizeLocation;
    public float time = 50;

    public GlFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        mvpMatrixLocation = GLES20.glGetUniformLocation(getProgram(), "uMVPMatrix");
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "iTime");
        inputSizeLocation = GLES20.glGetUniformLocation(getProgram(), "inputSize");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);
        setUniformMatrix4f(mvpMatrixLocation, identity);
        setTime(time);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        setFloatVec2(inputSizeLocation, new float[]{width, height});
    }

    /**
     * Kept until the program exists; the uniform is written once it is initialized.
     */
    public void setTime(float time) {
        this.time = time;
        if (isInitialized()) {
            setFloat(timeLocation, time);
        }
    }
}
