/*
 * Builds schema objects for message classes in two steps. The constructor joins
 * GeneratedInfoFactory with a descriptor-based factory loaded by reflection. getFactory asks that
 * combined factory for the class's MessageInfo, then picks a builder: message-set or regular, lite
 * or full helpers, and with or without extension support.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzgww;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class CompositeMessageInfoFactory implements TypeProvider {

    /**
     * Used in place of the descriptor factory whenever that factory cannot be loaded.
     */
    public static final MessageInfoFactory defaultFactory = new EmptyMessageInfoFactory();

    public final MessageInfoFactory messageInfoFactory;

    public CompositeMessageInfoFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory dynamicFactory = GeneratedInfoFactory.getInstance();

        MessageInfoFactory descriptorFactory;
        // Any failure here falls back to defaultFactory instead of failing construction, for
        // example an absent class, a missing method or a result that is not a MessageInfoFactory.
        try {
            Method getInstance = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance");
            Object invokedObject = getInstance.invoke(null);

             descriptorFactory = (MessageInfoFactory)invokedObject;
        } catch (Exception e) {
            descriptorFactory = defaultFactory;
        }

        // Combine the two factories
        MessageInfoFactory[] factories = new MessageInfoFactory[]{dynamicFactory, descriptorFactory};
        MessageInfoFactory combined = (MessageInfoFactory)(new MessageInfoFactories(factories));
        Charset charset = zzgww.a;
        this.messageInfoFactory = combined;
    }

    /**
     * Returns false only when getSyntax() is 2. For 2, 2 - 1 = 1, so the test fails; for 3, 3 - 1
     * = 2, so it returns true.
     */
    public static boolean isNotProto2(MessageInfo messageInfo) {
        return messageInfo.getSyntax() - 1 != 1;
    }

    @Override
    public final TypeAdapter getFactory(Class clazz) {
        SchemaHelpers.requireSupported(clazz);


        MessageInfo messageInfo = this.messageInfoFactory.messageInfoFor(clazz);
        // Message-set classes get the x.k builder with only unknown-field and extension helpers.
        // Classes assignable to zzgwm use the lite helpers; all others use the full ones.
        if (messageInfo.isMessageSet()) {
            if (zzgwm.class.isAssignableFrom(clazz)) {
                return com.google.android.gms.internal.ads.x.k(SchemaHelpers.liteUnknownFields(), ExtensionSupport.lite(), messageInfo.getDefaultInstance());
            } else {
                return com.google.android.gms.internal.ads.x.k(SchemaHelpers.fullUnknownFields(), ExtensionSupport.full(), messageInfo.getDefaultInstance());
            }
        } else if (zzgwm.class.isAssignableFrom(clazz)) {
            // When isNotProto2 is false, null is passed in the extension helper's place, so only
            // other syntax values get extension support.
            return isNotProto2(messageInfo) ? com.google.android.gms.internal.ads.w.G(clazz, messageInfo, InstanceCreators.lite(), ListFieldSupport.lite(), SchemaHelpers.liteUnknownFields(), ExtensionSupport.lite(), MapFieldSupport.lite()) : com.google.android.gms.internal.ads.w.G(clazz, messageInfo, InstanceCreators.lite(), ListFieldSupport.lite(), SchemaHelpers.liteUnknownFields(), null, MapFieldSupport.lite());
        } else {
            return isNotProto2(messageInfo) ? com.google.android.gms.internal.ads.w.G(clazz, messageInfo, InstanceCreators.full(), ListFieldSupport.full(), SchemaHelpers.fullUnknownFields(), ExtensionSupport.full(), MapFieldSupport.full()) : com.google.android.gms.internal.ads.w.G(clazz, messageInfo, InstanceCreators.full(), ListFieldSupport.full(), SchemaHelpers.fullUnknownFields(), null, MapFieldSupport.full());
        }
    }
}
