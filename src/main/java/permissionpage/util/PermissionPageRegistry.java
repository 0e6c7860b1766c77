package permissionpage.util;

import java.util.HashMap;
import java.util.Map;

import permissionpage.core.model.AbsPermission;
import permissionpage.core.model.DefaultPermission;

/**
 * Permission settings pages by lowercased device maker; "Default" serves every other maker.
 */
public final class PermissionPageRegistry {
    /**
     * Values are classes rather than instances.
     */
    public static final Map<String, Class<? extends AbsPermission>> pages = new HashMap<>();

    static {
        // The capital D differs from the lowercased maker keys, so no maker name matches it.
        pages.put("Default", DefaultPermission.class);
    }

    private PermissionPageRegistry() {
    }
}
