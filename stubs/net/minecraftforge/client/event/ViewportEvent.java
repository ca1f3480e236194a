// Stand-in for Forge's camera events.
package net.minecraftforge.client.event;

public class ViewportEvent {
    public static class ComputeCameraAngles {
        private final double partialTick;
        private float roll;

        /**
         * Roll starts at 0, while Forge seeds it from the camera.
         */
        public ComputeCameraAngles(double partialTick) { this.partialTick = partialTick; }
        public double getPartialTick() { return partialTick; }
        public float getRoll() { return roll; }
        public void setRoll(float roll) { this.roll = roll; }
    }
}
