/*
 * A GlFilter whose vertex shader places the quad and passes texture coordinates through unchanged,
 * and whose fragment shader replaces a few horizontal bands with a sideways-shifted copy of the
 * image. The bands change in discrete steps over time, and output alpha is always 1.
 */
package unnamed;

public class GlitchFilter extends GlFilter {


    /**
     * The vertex shader multiplies each position by uMVPMatrix and forwards the xy of
     * inputTextureCoordinate as textureCoordinate.
     */
    public GlitchFilter(){
        // time = floor(iTime * 1.8), so the pattern holds until that floor changes; iTime = 10
        // gives 18. The loop runs while i < 10 * 0.3, so i takes 0, 1 and 2, giving three bands.
        // Each band's start Y comes from a pseudo-random hash in [0, 1), its height is up to 0.25
        // and its shift is in [-0.15, 0.15]. A pixel inside a band samples the texture at the
        // shifted x, and later bands overwrite earlier ones.
        super("" +
                        "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                // Fragment shader: shifts random horizontal slices of the image sideways
                "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "highp float random2d(highp vec2 n) {\n" +
                        "    return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 437.585453);\n" +
                        "}\n" +
                        "\n" +
                        "highp float randomRange (in highp vec2 seed, in highp float min, in highp float max) {\n" +
                        "    return min + random2d(seed) * (max - min);\n" +
                        "}\n" +
                        "\n" +
                        "highp float insideRange(highp float v, highp float bottom, highp float top) {\n" +
                        "    return step(bottom, v) - step(top, v);\n" +
                        "}\n" +
                        "\n" +
                        "const highp float AMT = 0.3;\n" +
                        "const highp float SPEED = 0.03;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    highp float time = floor(iTime * SPEED * 60.0);\n" +
                        "\n" +
                        "    highp vec2 uv = textureCoordinate;\n" +
                        "    highp vec2 fragCoord = uv * inputSize;\n" +
                        "\n" +
                        "    highp vec3 outCol = texture2D(inputImageTexture, uv).rgb;\n" +
                        "\n" +
                        "    highp float maxOffset = AMT/2.0;\n" +
                        "    for (highp float i = 0.0; i < 10.0 * AMT; i += 1.0) {\n" +
                        "        highp float sliceY = random2d(vec2(time , 23.450 + float(i)));\n" +
                        "        highp float sliceH = random2d(vec2(time , 90.350 + float(i))) * 0.25;\n" +
                        "        highp float hOffset = randomRange(vec2(time , 96.250 + float(i)), -maxOffset, maxOffset);\n" +
                        "        highp vec2 uvOff = uv;\n" +
                        "        uvOff.x += hOffset;\n" +
                        "        if (insideRange(uv.y, sliceY, fract(sliceY+sliceH)) == 1.0 ){\n" +
                        "            outCol = texture2D(inputImageTexture, uvOff).rgb;\n" +
                        "        }\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = vec4(outCol,1.0);\n" +
                        "}");

    }
}
