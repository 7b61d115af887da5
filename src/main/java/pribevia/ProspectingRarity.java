/*
 * Drop tiers that scale the prospecting particles and sound.
 */
package pribevia;

public enum ProspectingRarity {
    COMMON,
    UNCOMMON,
    RARE
}
