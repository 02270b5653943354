/*
 * Defines thirteen importance grades from Trivial to Critical. Each has display text and a numeric
 * level that rises in steps of 10, from 0 to 120. ImportanceOrder compares these numbers, not the
 * ordinal, and substract subtracts them.
 */
package ixsaro.jagenda.property.importance;

public enum ImportanceLevel {

    Trivial("Trivial", 0),
    ExtremelyUnimportant("Extremely Unimportant", 10),
    VeryUnimportant("Very Unimportant", 20),
    QuiteUnimportant("Quite Unimportant", 30),
    Unimportant("Unimportant", 40),
    SlightlyUnimportant("Slightly Unimportant", 50),
    Neutral("Neutral", 60),
    SlightlyImportant("Slightly Important", 70),
    Important("Important", 80),
    QuiteImportant("Quite Important", 90),
    VeryImportant("Very Important", 100),
    ExtremelyImportant("Extremely Important", 110),
    Critical("Critical", 120);

    private int level;
    private String desc;

    /**
     * Arguments come in (desc, level) order, which is the reverse of the field declarations above.
     */
    private ImportanceLevel(String desc, int level) {
        this.desc = desc;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the signed difference of the levels. For example, Important (80) minus Neutral (60)
     * gives 20, and the reverse gives -20.
     */
    public static int substract(ImportanceLevel minuend, ImportanceLevel subtrahend) {
        return minuend.getLevel() - subtrahend.getLevel();
    }
}
