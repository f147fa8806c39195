/*
 * Stand-in for the data-binding compiler of Android's Gradle plugin, which this Maven build does
 * not have. Run in generate-sources as a single-file program:
 *
 *   java stubs/databinding/GenerateBindings.java <res/layout dir> <src/main/java dir> <out dir>
 *
 * For each layout whose root carries android:tag="layout/<name>_0" it writes the XxxBinding and/or
 * XxxBindingImpl class that src/main/java lacks, in the shape of the present ones: Binding fields and
 * constructor parameters in alphabetical order of field name, Impl slots in document order (root 0),
 * includes as nested bindings, view types from the XML tags. A class that src/main/java holds is
 * never generated.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Generates Java sources for data-binding classes from layout XML files. main parses every .xml
 * file in the layout directory and keeps only those whose root has android:tag equal to
 * layout/<name>_0. collect then turns that tree into slots in document order. binding writes the
 * abstract XxxBinding, with one field per slot that has an id, sorted by field name. impl writes
 * XxxBindingImpl, whose constructor casts the mapBindings array entries at each slot index into
 * those fields, and whose IncludedLayouts table groups includes by their parent slot. A class
 * already present under the source directory is not written, and impl throws if a binding_N tag
 * does not equal its slot index.
 */
public class GenerateBindings {
    static final String PKG = "com.welrora.gramin";
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** One view of the layout that the binding knows: by id, by binding_N tag or as an include. */
    static class Slot {
        int index;
        String id;          // android:id name, or null
        String type;        // fully qualified view or binding class
        String include;     // included layout name, or null
        int parentSlot;     // slot of the include's parent (includes only)
        boolean tagged;     // carries android:tag="binding_N"
        String tag;
        String field() { return id == null ? null : camel(id); }
    }

    public static void main(String[] args) throws Exception {
        File layoutDir = new File(args[0]);
        File srcDir = new File(args[1], PKG.replace('.', '/') + "/databinding");
        File outDir = new File(args[2], PKG.replace('.', '/') + "/databinding");
        outDir.mkdirs();
        File[] files = layoutDir.listFiles((d, n) -> n.endsWith(".xml"));
        int written = 0;
        for (File f : files) {
            String name = f.getName().substring(0, f.getName().length() - 4);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            Element root = dbf.newDocumentBuilder().parse(f).getDocumentElement();
            if (!("layout/" + name + "_0").equals(root.getAttributeNS(ANDROID, "tag"))) continue;
            String cls = pascal(name) + "Binding";
            List<Slot> slots = new ArrayList<>();
            collect(root, -1, slots, name);
            if (!new File(srcDir, cls + ".java").exists()) {
                Files.writeString(new File(outDir, cls + ".java").toPath(), binding(name, cls, slots));
                written++;
            }
            if (!new File(srcDir, cls + "Impl.java").exists()) {
                Files.writeString(new File(outDir, cls + "Impl.java").toPath(), impl(name, cls, slots));
                written++;
            }
        }
        System.out.println("GenerateBindings: " + written + " classes in " + outDir);
    }

    /** Walks the tree in document order, giving a slot to the root, each view with an id and each include. */
    static void collect(Element e, int parentSlot, List<Slot> slots, String layout) {
        String tag = e.getAttributeNS(ANDROID, "tag");
        String id = idName(e.getAttributeNS(ANDROID, "id"));
        boolean isRoot = slots.isEmpty();
        int mySlot = -1;
        if (e.getTagName().equals("include")) {
            Slot s = new Slot();
            s.index = slots.size();
            s.id = id;
            s.include = e.getAttribute("layout").replace("@layout/", "");
            s.type = PKG + ".databinding." + pascal(s.include) + "Binding";
            s.parentSlot = parentSlot;
            if (parentSlot < 0) throw new IllegalStateException(layout + ": include " + s.include
                    + " must sit under the root or under a view tagged binding_N");
            slots.add(s);
            return;
        }
        if (isRoot || id != null || tag.startsWith("binding_")) {
            Slot s = new Slot();
            s.index = slots.size();
            s.id = id;
            s.type = viewClass(e.getTagName());
            s.tagged = tag.startsWith("binding_");
            s.tag = tag;
            slots.add(s);
            mySlot = s.index;
        }
        int childParent = (isRoot || (mySlot >= 0 && slots.get(mySlot).tagged)) ? mySlot : -1;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) collect((Element) n, childParent, slots, layout);
        }
    }

    static String idName(String v) {
        if (v == null || v.isEmpty()) return null;
        return v.substring(v.indexOf('/') + 1);
    }

    static String viewClass(String tag) {
        if (tag.contains(".")) return tag;
        switch (tag) {
            // A ViewStub slot keeps the type android.view.ViewStub here, whereas the Android
            // data-binding compiler gives a ViewStub field the type
            // androidx.databinding.ViewStubProxy.
            case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    static String camel(String id) {
        StringBuilder b = new StringBuilder();
        for (String p : id.split("_")) {
            if (p.isEmpty()) continue;
            b.append(b.length() == 0 ? p : Character.toUpperCase(p.charAt(0)) + p.substring(1));
        }
        return b.toString();
    }

    static String pascal(String name) {
        String c = camel(name);
        return Character.toUpperCase(c.charAt(0)) + c.substring(1);
    }

    /** Fields: every slot with an id, sorted by field name. */
    static List<Slot> fields(List<Slot> slots) {
        Map<String, Slot> byName = new LinkedHashMap<>();
        for (Slot s : slots) if (s.id != null) byName.put(s.field(), s);
        List<Slot> list = new ArrayList<>(byName.values());
        list.sort(Comparator.comparing(Slot::field));
        return list;
    }

    static String binding(String layout, String cls, List<Slot> slots) {
        List<Slot> fields = fields(slots);
        long includes = fields.stream().filter(s -> s.include != null).count();
        StringBuilder b = new StringBuilder();
        b.append("package ").append(PKG).append(".databinding;\n\n")
         .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n")
         .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
         .append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n")
         .append("import ").append(PKG).append(".R;\n\n")
         .append("/** Generated by stubs/databinding/GenerateBindings.java from layout/").append(layout).append(".xml. */\n")
         .append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
        for (Slot s : fields) b.append("  @NonNull\n  public final ").append(s.type).append(' ').append(s.field()).append(";\n\n");
        b.append("  protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Slot s : fields) b.append(",\n      ").append(s.type).append(' ').append(s.field());
        b.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (Slot s : fields) {
            b.append("    this.").append(s.field()).append(" = ").append(s.field()).append(";\n");
            if (s.include != null) b.append("    setContainedBinding(this.").append(s.field()).append(");\n");
        }
        b.append("  }\n\n");
        String r = "R.layout." + layout;
        b.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {\n")
         .append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n")
         .append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n")
         .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, ").append(r).append(", root, attachToRoot, component);\n  }\n\n")
         .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
         .append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n\n")
         .append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {\n")
         .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, ").append(r).append(", null, false, component);\n  }\n\n")
         .append("  public static ").append(cls).append(" bind(@NonNull View view) {\n")
         .append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n\n")
         .append("  @Deprecated\n  public static ").append(cls).append(" bind(@NonNull View view, @Nullable Object component) {\n")
         .append("    return (").append(cls).append(") bind(component, view, ").append(r).append(");\n  }\n}\n");
        return b.toString();
    }

    static String impl(String layout, String cls, List<Slot> slots) {
        List<Slot> fields = fields(slots);
        List<Slot> includes = new ArrayList<>();
        for (Slot s : slots) {
            if (s.include != null) includes.add(s);
            if (s.tagged && !s.tag.equals("binding_" + s.index)) throw new IllegalStateException(
                    layout + ": " + s.tag + " should be binding_" + s.index + " (slots go in document order)");
        }
        StringBuilder b = new StringBuilder();
        b.append("package ").append(PKG).append(".databinding;\n\n")
         .append("import android.util.SparseIntArray;\nimport android.view.View;\n")
         .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
         .append("import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n")
         .append("import ").append(PKG).append(".R;\n\n")
         .append("/** Generated by stubs/databinding/GenerateBindings.java from layout/").append(layout).append(".xml: no variables, views by id. */\n")
         .append("public class ").append(cls).append("Impl extends ").append(cls).append(" {\n")
         .append("    private static final ViewDataBinding.IncludedLayouts sIncludes;\n")
         .append("    private static final SparseIntArray sViewsWithIds;\n    static {\n");
        if (includes.isEmpty()) {
            b.append("        sIncludes = null;\n");
        } else {
            b.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(slots.size()).append(");\n");
            Map<Integer, List<Slot>> byParent = new LinkedHashMap<>();
            for (Slot s : includes) byParent.computeIfAbsent(s.parentSlot, k -> new ArrayList<>()).add(s);
            for (Map.Entry<Integer, List<Slot>> en : byParent.entrySet()) {
                List<Slot> l = en.getValue();
                b.append("        sIncludes.setIncludes(").append(en.getKey()).append(", new String[] {");
                for (int i = 0; i < l.size(); i++) b.append(i > 0 ? ", " : "").append('"').append(l.get(i).include).append('"');
                b.append("}, new int[] {");
                for (int i = 0; i < l.size(); i++) b.append(i > 0 ? ", " : "").append(l.get(i).index);
                b.append("}, new int[] {");
                for (int i = 0; i < l.size(); i++) b.append(i > 0 ? ", " : "").append("R.layout.").append(l.get(i).include);
                b.append("});\n");
            }
        }
        b.append("        sViewsWithIds = new SparseIntArray();\n");
        for (Slot s : slots) {
            if (s.index > 0 && s.id != null && s.include == null && !s.tagged) {
                b.append("        sViewsWithIds.put(R.id.").append(s.id).append(", ").append(s.index).append(");\n");
            }
        }
        b.append("    }\n\n    private long mDirtyFlags = -1L;\n\n")
         .append("    public ").append(cls).append("Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
         .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(slots.size()).append(", sIncludes, sViewsWithIds));\n    }\n\n")
         .append("    private ").append(cls).append("Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
         .append("        super(bindingComponent, root, ").append(includes.size());
        for (Slot s : fields) b.append("\n            , (").append(s.type).append(") bindings[").append(s.index).append(']');
        b.append(");\n");
        for (Slot s : slots) {
            if (s.include == null && (s.index == 0 || s.tagged)) {
                b.append("        ((View) bindings[").append(s.index).append("]).setTag(null);\n");
            }
        }
        b.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n")
         .append("    @Override\n    public void invalidateAll() {\n        synchronized (this) {\n            mDirtyFlags = 1L;\n        }\n");
        for (Slot s : includes) b.append("        ").append(s.field()).append(".invalidateAll();\n");
        b.append("        requestRebind();\n    }\n\n")
         .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized (this) {\n            if (mDirtyFlags != 0) return true;\n        }\n");
        for (Slot s : includes) b.append("        if (").append(s.field()).append(".hasPendingBindings()) return true;\n");
        b.append("        return false;\n    }\n\n")
         .append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {\n        return true;\n    }\n\n");
        if (!includes.isEmpty()) {
            b.append("    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {\n")
             .append("        super.setLifecycleOwner(lifecycleOwner);\n");
            for (Slot s : includes) b.append("        ").append(s.field()).append(".setLifecycleOwner(lifecycleOwner);\n");
            b.append("    }\n\n");
        }
        b.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n")
         .append("    @Override\n    protected void executeBindings() {\n        synchronized (this) {\n            mDirtyFlags = 0;\n        }\n");
        for (Slot s : includes) b.append("        executeBindingsOn(").append(s.field()).append(");\n");
        b.append("    }\n}\n");
        return b.toString();
    }
}
