/* Adapter for the protobuf lite runtime (ExtensionRegistryLite); see i_2. */
package g.b.f.a.b;

import com.google.protobuf.ExtensionRegistryLite;

public final class e_2 {
    static final e_2 EMPTY = new e_2(ExtensionRegistryLite.getEmptyRegistry());
    final ExtensionRegistryLite registry;

    e_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
