/*
 * GlFilter that produces a chromatic aberration effect from a pair of shaders. The vertex stage
 * transforms positions by uMVPMatrix and passes texture coordinates through unchanged. The
 * fragment stage samples the input texture separately per color channel with a radial lens
 * distortion whose strength rises with the iTime uniform. Red is distorted most and blue least, so
 * edges split into colored fringes that widen toward the image corners while the center stays
 * nearly untouched.
 */
package unnamed;

/**
 * Only a constructor is defined; all behavior lives in the shader sources handed to GlFilter.
 */
public class ChromaticAberrationFilter extends GlFilter {

    /**
     * Strength is 4*iTime/100 times channel weights (700,560,490)/700*2, which is (2, 1.6, 1.4).
     * Each channel's coordinate is mapped to [-1,1], scaled by 1 - 0.02*weight*r², and mapped
     * back. Example with iTime 50: the red weight becomes 4, giving factor 1-0.08*2 = 0.84 at
     * corner (1,1), so red is read at texture coordinate 0.92, green at 0.936 and blue at 0.944.
     * Eight taps repeat this with weights shrinking by 0.99 each, the results are averaged, and
     * alpha is forced to 1. An iTime of 0 yields the unmodified image.
     */
    public ChromaticAberrationFilter() {
        /*language=GLSL*/
        super("uniform mat4 uMVPMatrix;" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = uMVPMatrix * position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "" +
                "precision highp float;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "vec2 barrelDistortion( vec2 p, vec2 amt ){\n" +
                "    p = 2.0 * p - 1.0;\n" +
                "\n" +
                "    /*\n" +
                "    const float maxBarrelPower = 5.0;\n" +
                "    float theta  = atan(p.y, p.x);\n" +
                "    vec2 radius = vec2( length(p) );\n" +
                "    radius = pow(radius, 1.0 + maxBarrelPower * amt);\n" +
                "    p.x = radius.x * cos(theta);\n" +
                "    p.y = radius.y * sin(theta);\n" +
                "\n" +
                "\t/*/\n" +
                "    float maxBarrelPower = sqrt(5.0);\n" +
                "    float radius = dot(p,p);\n" +
                "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                "\t/* */\n" +
                "\n" +
                "    return p * 0.5 + 0.5;\n" +
                "}\n" +
                "\n" +
                "vec2 brownConradyDistortion(vec2 uv, float scalar){\n" +
                "    uv = (uv - 0.5 ) * 2.0;\n" +
                "\n" +
                "    if( true ){\n" +
                "        float barrelDistortion1 = -0.02 * scalar;\n" +
                "        float barrelDistortion2 = 0.0 * scalar;\n" +
                "\n" +
                "        float r2 = dot(uv,uv);\n" +
                "        uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                "    }\n" +
                "\n" +
                "    return (uv / 2.0) + 0.5;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\tvec2 uv = textureCoordinate;\n" +
                "\n" +
                "    float maxDistort = 4.0 * (iTime/100.0);\n" +
                "\n" +
                "    float scalar = 1.0 * maxDistort;\n" +
                "    vec4 colourScalar = vec4(700.0, 560.0, 490.0, 1.0);\n" +
                "    colourScalar /= max(max(colourScalar.x, colourScalar.y), colourScalar.z);\n" +
                "    colourScalar *= 2.0;\n" +
                "\n" +
                "    colourScalar *= scalar;\n" +
                "\n" +
                "    vec4 sourceCol = texture2D(inputImageTexture, uv);\n" +
                "\n" +
                "    const float numTaps = 8.0;\n" +
                "\n" +
                "\n" +
                "    gl_FragColor = vec4( 0.0 );\n" +
                "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                "    {\n" +
                "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                "\n" +
                "        colourScalar *= 0.99;\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor /= numTaps;\n" +
                "\n" +
                "    gl_FragColor.a = 1.0;\n" +
                "}");
    }
}
