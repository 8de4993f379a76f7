/*
 * Declares the sequence-related static API for unit routing, keyed by unit type, app name and, for
 * one call, a unit name, plus two nested value holders, SequenceBO and UnitTypeAppNameBO. Every
 * constructor and method in the file, including the nested equals, hashCode and toString, throws a
 * RuntimeException whose message names the class and the class loader that loaded it. No field is
 * declared and no state is shared, so there is no call order to keep: the first call into any
 * member fails, whatever the arguments are.
 */
package com.ali.unit.rule.help.tddl;

import com.ali.unit.rule.RouterUnitsListener;

import java.util.Map;

public class TddlSequenceHelp {

    /**
     * Because the constructor throws, new TddlSequenceHelp() cannot produce an instance; the
     * static methods below are the only members reachable without one, and they throw as well.
     */
    public TddlSequenceHelp() {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The signature returns boolean, but the throw makes the end unreachable, so the compiler
     * accepts the missing return and callers get the exception instead of true or false.
     */
    public static boolean isUnitDBUsed(String unitType, String appName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No count is computed; a caller expecting an int, for example to size an array, gets the
     * RuntimeException before any value exists.
     */
    public static int getSequenceCounts(String unitType, String appName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The unitName argument is not checked or looked up; an unknown or null unitName fails with
     * the same message as a known one.
     */
    public static int getSequenceIndex(String unitName, String unitType, String appName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Never returns a map, empty or otherwise, so a caller cannot fall back on an empty result and
     * must handle the thrown RuntimeException.
     */
    public static Map<String, String> getCurrentUnitInSameDbMap(String unitType, String appName) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The listener is never stored or invoked, so registering here leaves no listener in place.
     */
    public static void registerSequenceListener(RouterUnitsListener listener, String unitType, String appName) {
        // The throw happens before any argument is read, so a null listener produces the same
        // loader message as a real one rather than a NullPointerException.
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The diamondStr content is not parsed; the method throws on entry whatever string is passed,
     * including null.
     */
    public static void testTddlExpectSequenceNum(String unitType, String appName, String diamondStr) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Shares its parameter list with testTddlExpectSequenceNum and behaves the same way: the
     * exception is raised before unitType, appName or diamondStr are used.
     */
    public static void testTddlSequence(String unitType, String appName, String diamondStr) {
        throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp was loaded by " + TddlSequenceHelp.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Nested holder whose constructor takes two maps, a database count and a unit-database flag;
     * it declares no fields, so the getters have nothing to read and throw instead.
     */
    static class SequenceBO {
        /**
         * The message text names TddlSequenceHelp$SequenceBO, the binary name of this nested
         * class, and appends the loader of SequenceBO.class.
         */
        public SequenceBO(Map<String, Integer> unitIndexMap, Map<String, String> unitDbNameMap,
            Integer dbCount, Boolean unitDb) {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        /**
         * Each getter throws; none hands back the map, count or flag passed to the constructor.
         */
        public Map<String, Integer> getUnitIndexMap() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        public Map<String, String> getUnitDbNameMap() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        public Integer getDbCount() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        public Boolean getUnitDb() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        /**
         * A throwing toString means any string concatenation or logging of a SequenceBO raises
         * this exception too.
         */
        @Override
        public String toString() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        /**
         * Throwing equals and hashCode leave the type unusable as a key or element in hash-based
         * collections; a HashMap put would throw as soon as it calls hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        @Override
        public int hashCode() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$SequenceBO was loaded by " + SequenceBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }
    }

    /**
     * Nested pair of unit type and app name, with overridden equals, hashCode and toString; like
     * SequenceBO, every member including the constructor throws.
     */
    static class UnitTypeAppNameBO {

        /**
         * Neither unitType nor appName is stored, so there is no state for the accessors to
         * return.
         */
        public UnitTypeAppNameBO(String unitType, String appName) {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$UnitTypeAppNameBO was loaded by " + UnitTypeAppNameBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        public String getUnitType() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$UnitTypeAppNameBO was loaded by " + UnitTypeAppNameBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        public String getAppName() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$UnitTypeAppNameBO was loaded by " + UnitTypeAppNameBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        /**
         * Since equals throws, comparing two UnitTypeAppNameBO values, for example during a map
         * lookup, ends in the exception rather than a true or false answer.
         */
        @Override
        public boolean equals(Object obj) {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$UnitTypeAppNameBO was loaded by " + UnitTypeAppNameBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        @Override
        public int hashCode() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$UnitTypeAppNameBO was loaded by " + UnitTypeAppNameBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

        /**
         * toString throws as well, so even printing one of these objects for diagnostics fails.
         */
        @Override
        public String toString() {
            throw new RuntimeException("com.ali.unit.rule.help.tddl.TddlSequenceHelp$UnitTypeAppNameBO was loaded by " + UnitTypeAppNameBO.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
        }

    }

}
