// Stand-in for the game's class net.minecraft.world.food.FoodProperties: what eating an item gives (nutrition, saturation, always-edible).
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean alwaysEat;

    FoodProperties(int nutrition, float saturationModifier, boolean alwaysEat) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.alwaysEat = alwaysEat;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEat;

        /** nutrition: the hunger points the food restores. */
        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        /** alwaysEat: edible whatever the eater's hunger. */
        public Builder m_38765_() { this.alwaysEat = true; return this; }
        /** build. */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, alwaysEat); }
    }
}
