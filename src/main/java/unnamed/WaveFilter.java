/*
 * GL filter that warps the image with sine waves over time. The vertex shader transforms each
 * position by uMVPMatrix and passes the texture coordinate through unchanged. The fragment shader
 * shifts that coordinate first by pa, then by pb, and samples inputImageTexture at the shifted
 * point.
 */
package unnamed;

public class WaveFilter extends GlFilter
{
    
    public WaveFilter(){
        // Wave strength is sin(Amplitude) with Amplitude = 0.07 + iTime/769.23, so at iTime 0 the
        // offsets scale by about 0.07 and grow until iTime is about 1154, where the sine peaks,
        // then shrink again. pb reads uv already moved by pa, so the two steps do not commute. The
        // output is 90% texture colour mixed with 10% of a gradient whose red is sin(2y) and blue
        // is cos(3y).
        super("uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = uMVPMatrix * position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}","" +
                "precision highp float;\n" +
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "uniform highp vec2 inputSize;\n" +
                "\n" +
                "\n" +
                "vec2 pa(in vec2 uv, in float per){\n" +
                "    vec2 result = (sin(uv.x*per)) * normalize(vec2(cos((uv.x)*per), .5));\n" +
                "    return result;\n" +
                "}\n" +
                "\n" +
                "vec2 pb(in vec2 uv, in float per){\n" +
                "    vec2 result = (cos(uv.y*per)) * normalize(vec2(1., cos((uv.y)*per)));\n" +
                "    return result;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    float Amplitude = 0.07 + iTime/769.23;\n" +
                "\n" +
                "    vec2 uv = textureCoordinate;\n" +
                "\n" +
                "    vec2 vpert = pa(uv/.7,  0.08  *100.0);\n" +
                "    uv += vpert * sin(Amplitude) *.2;\n" +
                "\n" +
                "    vec2 hpert = pb(uv/.7,   0.25  *100.0);\n" +
                "    uv += hpert * sin(Amplitude) * .108;\n" +
                "\n" +
                "    vec4 col = texture2D(inputImageTexture, uv);\n" +
                "    gl_FragColor = mix(vec4(sin(uv.y*2.), 0., cos(uv.y*3.), 1.), col, .9);\n" +
                "}");}

}
