package app.bean;

import com.google.android.gms.internal.mlkit_vision_barcode.F3_2;

public final class BeanDefaults {
    /**
     * Zero-length arrays hold nothing, so one instance of each is shared by every BeanDefaults.
     */
    public static final org.codehaus.jackson.map.n_2 NO_VALUE_DESERIALIZERS[] = new org.codehaus.jackson.map.n_2[0];
    public static final F3_2 NO_ANNOTATIONS[] = new F3_2[0];
    public static final org.codehaus.jackson.map.d_2 NO_KEY_DESERIALIZERS[] = new org.codehaus.jackson.map.d_2[0];
    public static final PropertyDef NO_PROPERTIES[] = new PropertyDef[0];

    public BeanDefaults() {

        // Reads the shared class table; the value itself is not used
        Class classes[] = SettingsComponentEntryPoint.classes;
        beanDeserializers = org.codehaus.jackson.map.d_2.a;
        valueDeserializers = NO_VALUE_DESERIALIZERS;
        annotations = NO_ANNOTATIONS;
        keyDeserializers = NO_KEY_DESERIALIZERS;
        properties = NO_PROPERTIES;

    }

    /**
     * Each call creates a new wrapper around the same beanDeserializers array.
     */
    public final org.codehaus.jackson.map.util.a_2 wrapBeanDeserializers() {

        return new org.codehaus.jackson.map.util.a_2(beanDeserializers);
    }

    public final org.codehaus.jackson.map.e_2[] beanDeserializers;
    public final org.codehaus.jackson.map.n_2[] valueDeserializers;
    public final F3_2[] annotations;
    public final org.codehaus.jackson.map.d_2[] keyDeserializers;
    public final PropertyDef[] properties;
}
