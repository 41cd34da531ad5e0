/*
 * Renders a protobuf-lite message as indented text by reflection. printMessage finds getters,
 * setters and has-methods on the message's class, decides which fields to print, and hands each
 * name and value to appendField. appendField writes one line per value and recurses into nested
 * messages and map entries with the indent raised by two. Output goes into a StringBuilder owned
 * by the caller, with each field starting on a new line.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatPrinter {
    /**
     * One shared 80-space buffer, copied in slices to build indents.
     */
    public static final char[] spaces;

    static {
        char[] chars = new char[80];
        spaces = chars;
        Arrays.fill(chars, ' ');
    }

    /**
     * Appends i spaces in chunks of at most 80; for i = 100 it appends 80 and then 20, and zero or
     * negative i appends nothing.
     */
    public static void appendIndent(int i, StringBuilder stringBuilder) {
        while (i > 0) {
            stringBuilder.append(spaces, 0, Math.min(spaces.length, i));
            i -= spaces.length;
        }
    }

    /**
     * Writes field str of value obj at indent i; a null obj falls through to the plain case and
     * prints as null.
     */
    public static void appendField(StringBuilder stringBuilder, int i, String str, Object obj) {
        // List elements and map entries each become a separate line under the same name, so an
        // empty list or map writes nothing.
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                appendField(stringBuilder, i, str, element);
            }
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendField(stringBuilder, i, str, entry);
            }
        } else {
            stringBuilder.append('\n');
            appendIndent(i, stringBuilder);
            // An empty name is written as is; otherwise a name like fooBar becomes foo_bar, and
            // every capital after the first character gets an underscore, so URL becomes u_r_l.
            if (!str.isEmpty()) {
                // Converts the camel-case name to snake case
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(Character.toLowerCase(str.charAt(0)));
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char charAt = str.charAt(i2);
                    if (Character.isUpperCase(charAt)) {
                        stringBuilder2.append("_");
                    }
                    stringBuilder2.append(Character.toLowerCase(charAt));
                }
                str = stringBuilder2.toString();
            }
            stringBuilder.append(str);
            StringBuilder stringBuilder3;
            // Strings are encoded as UTF-8 and escaped by TextEscaper inside double quotes, the
            // same way as ByteString values.
            if (obj instanceof String) {
                stringBuilder.append(": \"");
                stringBuilder3 = stringBuilder;
                stringBuilder3.append(TextEscaper.escapeBytes(new ByteString.LiteralByteString(((String) obj).getBytes(TextCharsets.UTF_8))));
                stringBuilder.append('\"');
            } else {
                stringBuilder3 = stringBuilder;
                if (obj instanceof ByteString) {
                    stringBuilder3.append(": \"");
                    stringBuilder3.append(TextEscaper.escapeBytes((ByteString) obj));
                    stringBuilder3.append('\"');
                } else if (obj instanceof GeneratedMessageLite) {
                    stringBuilder3.append(" {");
                    printMessage((GeneratedMessageLite) obj, stringBuilder3, i + 2);
                    stringBuilder3.append("\n");
                    appendIndent(i, stringBuilder);
                    stringBuilder3.append("}");
                } else if (obj instanceof Map.Entry) {
                    stringBuilder3.append(" {");
                    Map.Entry entry = (Map.Entry) obj;
                    int i2 = i + 2;
                    appendField(stringBuilder3, i2, "key", entry.getKey());
                    appendField(stringBuilder3, i2, "value", entry.getValue());
                    stringBuilder3.append("\n");
                    appendIndent(i, stringBuilder);
                    stringBuilder3.append("}");
                } else {
                    stringBuilder.append(": ");
                    stringBuilder.append(obj);
                }
            }
        }
    }

    /**
     * Prints the fields of one message at indent i in getter-name order, followed by its
     * extensions and then its unknown fields.
     */
    public static void printMessage(GeneratedMessageLite generatedMessageLite, StringBuilder stringBuilder, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        Method[] declaredMethods = generatedMessageLite.getClass().getDeclaredMethods();
        int i2 = 0;
        for (Method method : declaredMethods) {
            // Only non-static methods with names of at least three characters are considered, and
            // any such name starting with set is recorded whatever its visibility or parameters.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String suffix = ((String) entry.getKey()).substring(3);
            // A getter such as getTagsList that returns exactly List prints each element under the
            // suffix passed through ProtoNames.fieldName, without needing a setter; OrBuilderList
            // getters and a bare getList do not qualify.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method method = (Method) entry.getValue();
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(stringBuilder, i, ProtoNames.fieldName(4, 0, suffix), GeneratedMessageLite.invokeOrDie(method, generatedMessageLite));
                    continue;
                }
            }
            // Map getters must return exactly Map, be public and not be marked Deprecated.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(Map.class) && !method2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method2.getModifiers())) {
                    appendField(stringBuilder, i, ProtoNames.fieldName(3, 0, suffix), GeneratedMessageLite.invokeOrDie(method2, generatedMessageLite));
                    continue;
                }
            }
            // Other getters print only when a matching setter exists, and a Bytes getter is
            // skipped when the plain getter exists, so getNameBytes is dropped next to getName.
            if (!hashSet.contains("set".concat(String.valueOf(suffix))) || (suffix.endsWith("Bytes") && treeMap.containsKey("get" + suffix.substring(0, suffix.length() - 5)))) {
                continue;
            }
            Method method3 = (Method) entry.getValue();
            Method method4 = (Method) hashMap.get("has".concat(String.valueOf(suffix)));
            if (method3 != null) {
                Object value = GeneratedMessageLite.invokeOrDie(method3, generatedMessageLite);
                boolean z;
                if (method4 == null) {
                    // Without a has-method, a field is printed only when it differs from its default
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !((Boolean) value).booleanValue();
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        // Raw bits are compared, so 0.0 counts as default but -0.0 does not.
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.EMPTY);
                    } else if (value instanceof MessageLite) {
                        // A message counts as default only if it is the very default instance, not
                        // merely an equal one.
                        isDefault = value == ((MessageLite) value).getDefaultInstanceForType();
                    } else if (value instanceof Enum) {
                        isDefault = ((Enum) value).ordinal() == 0;
                    } else {
                        isDefault = false;
                    }
                    z = !isDefault;
                } else {
                    // When a has-method exists, its boolean result alone decides, so a set field
                    // that equals its default still prints.
                    z = ((Boolean) GeneratedMessageLite.invokeOrDie(method4, generatedMessageLite)).booleanValue();
                }
                if (z) {
                    appendField(stringBuilder, i, suffix, value);
                }
            }
        }
        if (generatedMessageLite instanceof GeneratedMessageLite.ExtendableMessage) {
            Iterator iterator = ((GeneratedMessageLite.ExtendableMessage) generatedMessageLite).extensions.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) iterator.next();
                ((GeneratedMessageLite.ExtensionDescriptor) entry2.getKey()).getClass();
                // Every extension value is printed under the fixed name [0].
                appendField(stringBuilder, i, "[0]", entry2.getValue());
            }
        }
        UnknownFieldSetLite unknownFieldSet = generatedMessageLite.unknownFields;
        if (unknownFieldSet != null) {
            while (i2 < unknownFieldSet.count) {
                // Unknown fields print under their field number, which is the tag with its three
                // wire-type bits shifted off; tag 18 prints as 2.
                appendField(stringBuilder, i, String.valueOf(unknownFieldSet.tags[i2] >>> 3), unknownFieldSet.objects[i2]);
                i2++;
            }
        }
    }
}
