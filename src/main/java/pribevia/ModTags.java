/*
 * Declares three block tag keys by identifier only. Their contents come from data rather than
 * code, and ProspectingManager and ProspectingTables test block states against them to decide
 * whether prospecting applies and which table to use.
 */
package pribevia;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ModTags {
    public static final class_6862<class_2248> PROSPECTABLE_STONE = class_6862.method_40092(class_7924.field_41254, PribeVia.id("prospectable_stone"));
    public static final class_6862<class_2248> PROSPECTABLE_DEEPSLATE = class_6862.method_40092(class_7924.field_41254, PribeVia.id("prospectable_deepslate"));
    public static final class_6862<class_2248> PROSPECTABLE_NETHER_STONE = class_6862.method_40092(class_7924.field_41254, PribeVia.id("prospectable_nether_stone"));

    private ModTags() {
    }
}
