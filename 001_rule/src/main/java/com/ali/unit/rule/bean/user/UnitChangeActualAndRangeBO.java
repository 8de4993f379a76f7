/*
 * Declares a holder of two maps with UnitChangeUnitBO values, one keyed by String and one keyed by
 * UnitUserRangeBO, but every constructor and accessor throws a RuntimeException. The message is
 * built from the class name and this class's loader, and it asks for the class to be loaded by
 * another container. No field backs the accessors, so nothing is stored between calls.
 */
package com.ali.unit.rule.bean.user;

import java.util.Map;

public class UnitChangeActualAndRangeBO {
    /**
     * Since this constructor throws, instances cannot be made with new. The accessors below are
     * reached only on an instance obtained some other way, and each of them throws as well.
     */
    public UnitChangeActualAndRangeBO() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public Map<String, UnitChangeUnitBO> getChangedUserActualIdMap() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * This setter is declared to return this type for chaining, but the throw comes before any
     * return, so the map argument is never read or kept, whether it is null, empty or full.
     */
    public UnitChangeActualAndRangeBO setChangedUserActualIdMap(Map<String, UnitChangeUnitBO> changedUserActualIdMap) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Keys of this map are UnitUserRangeBO objects, so a real map would depend on that type's
     * equals and hashCode. Here the getter throws before any map exists.
     */
    public Map<UnitUserRangeBO, UnitChangeUnitBO> getChangedUserRangeMap() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    public UnitChangeActualAndRangeBO setChangedUserRangeMap(Map<UnitUserRangeBO, UnitChangeUnitBO> changedUserRangeMap) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Because equals throws, an instance cannot be compared, or found in a list with contains or
     * indexOf, without the RuntimeException escaping.
     */
    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * A throwing hashCode makes any instance unusable as a HashMap key or a HashSet element,
     * because insertion calls hashCode and fails.
     */
    @Override
    public int hashCode() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    @Override
    public String toString() {
        throw new RuntimeException("com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO was loaded by "
                + UnitChangeActualAndRangeBO.class.getClassLoader()
                + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.vendor.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
