/*
 * GL filter whose vertex shader transforms each vertex by uMVPMatrix and passes texture
 * coordinates through, and whose fragment shader smears one column across part of the image as
 * iTime runs. Time is iTime / 100; below 0.5 every x right of time + 0.5 samples that column, and
 * from 0.5 on every x left of time - 0.5 does.
 */
package unnamed;

public class WaveShaderFilter extends GlFilter {
    public WaveShaderFilter() {
        // The first string is the vertex shader and the second the fragment shader. With iTime 20,
        // time is 0.2 and pixels past x 0.7 repeat column 0.7; with iTime 80, time is 0.8 and
        // pixels before x 0.3 repeat column 0.3. The smeared area thus shrinks from the right half
        // to nothing at iTime 50, then grows over the left up to half at iTime 100.
        super("uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "precision highp float;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "void main() {\n" +
                        "\n" +
                        "    vec2 pixelPos;\n" +
                        "    pixelPos.x = textureCoordinate[0];\n" +
                        "    pixelPos.y = textureCoordinate[1];\n" +
                        "    float time = iTime / 100.0;\n" +
                        "    \n" +
                        "    if (time < 0.5){\n" +
                        "        if (pixelPos.x > (time + 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.x = (time + 0.5);\n" +
                        "        }\n" +
                        "    } else {\n" +
                        "        if (pixelPos.x < (time - 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.x = (time - 0.5);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    \n" +
                        "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                        "    \n" +
                        "    \n" +
                        "}");
    }
}
