/*
 * Checks that a used unit type and a forbidden-update app and group are written to the start cache
 * files under TestConfig.CACHE, which are read back with FileUtil. Writes happen after the calls
 * return, so the test polls until both files show the new entries.
 */
package com.ali.unit.rule.help.unitType;

import com.ali.unit.rule.TestConfig;
import com.ali.unit.rule.bean.tddl.TddlAppGroupBO;
import com.ali.unit.rule.util.file.FileUtil;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

/**
 * What is used at run time is written to the cache files that the next start reads back.
 */
public class UnitTypeStartHelpTest {

    @Test
    public void unitTypesAndAppGroupsReachTheStartCache() throws Exception {
        TestConfig.reset();
        final File unitTypes = new File(TestConfig.CACHE, "unit_type_start_cache");
        final File appGroups = new File(TestConfig.CACHE, "app_group_f_up_cache");
        // left by an earlier run
        TestConfig.write(unitTypes, "MALL\n");
        UnitTypeStartHelp.addUnitTypeStart("hs");
        // The app and group are given in mixed case and are stored in lower case, as the last
        // assert shows.
        UnitTypeStartHelp.addForbiddenUpInfoStart(null, "OrderApp", "G1");
        TestConfig.waitFor("cache files", () -> appGroups.isFile()
                && FileUtil.getListFromFile(unitTypes.getPath(), "\n", String.class).contains("HS"));

        // The entries are compared as sets because the order of lines is not checked.
        assertEquals(new HashSet<String>(Arrays.asList("MALL", "HS")),
                new HashSet<String>(FileUtil.getListFromFile(unitTypes.getPath(), "\n", String.class)));
        assertEquals(Collections.singletonList(new TddlAppGroupBO("orderapp", "g1")),
                FileUtil.getListFromFile(appGroups.getPath(), "\n", TddlAppGroupBO.class));
    }
}
