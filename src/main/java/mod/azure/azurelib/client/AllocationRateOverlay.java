/*
 * Estimates how fast the JVM's threads allocate heap memory and draws the figure as white text
 * near the bottom-left of the game overlay. The constructor enables per-thread allocation counting
 * on the com.sun.management ThreadMXBean when it can, or leaves the bean null so the overlay
 * prints "unavailable". Each render calls updateRate, which samples at most once per second and
 * turns the summed growth of each thread's byte counter into MiB per second.
 */
package mod.azure.azurelib.client;

import com.sun.management.ThreadMXBean;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.management.ManagementFactory;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Displays a rough estimate of thread allocation throughput. The rate is computed from the delta of per-thread
 * allocated bytes between two samples.
 */
public class AllocationRateOverlay {

    private static final long SAMPLE_INTERVAL_NS = 1_000_000_000L;
    private static final double BYTES_PER_MIB = 1024D * 1024D;

    private final Minecraft mc = Minecraft.func_71410_x();
    private final ThreadMXBean memoryBean;
    /**
     * Keyed by thread id; a thread missing from the previous snapshot adds nothing on its first
     * sample.
     */
    private final Map<Long, Long> previousThreadBytes = new HashMap<>();

    private long lastSampleTime;
    private double allocationRate;

    public AllocationRateOverlay() {
        ThreadMXBean candidate = null;
        java.lang.management.ThreadMXBean bean = ManagementFactory.getThreadMXBean();

        if (bean instanceof ThreadMXBean) {
            ThreadMXBean sunBean = (ThreadMXBean) bean;

            try {
                if (sunBean.isThreadAllocatedMemorySupported()) {
                    if (!sunBean.isThreadAllocatedMemoryEnabled()) {
                        sunBean.setThreadAllocatedMemoryEnabled(true);
                    }

                    // Checked again because the setter does not guarantee the flag actually
                    // changed.
                    if (sunBean.isThreadAllocatedMemoryEnabled()) {
                        candidate = sunBean;
                    }
                }
            } catch (SecurityException | UnsupportedOperationException ignored) {
                // Allocation tracking not available; the overlay reports it as unavailable.
            }
        }

        this.memoryBean = candidate;
    }

    private void updateRate() {
        if (memoryBean == null) return;

        long now = System.nanoTime();

        // A zero lastSampleTime means no baseline yet, so the first call only records counters and
        // the rate stays 0.0.
        if (lastSampleTime != 0L && now - lastSampleTime < SAMPLE_INTERVAL_NS) return;

        long[] ids = memoryBean.getAllThreadIds();
        long[] bytes = memoryBean.getThreadAllocatedBytes(ids);
        Map<Long, Long> nextSnapshot = new HashMap<>(ids.length);
        long allocatedSinceLastSample = 0L;

        for (int i = 0; i < ids.length; i++) {
            // getThreadAllocatedBytes reports -1 for threads that are no longer alive, so those
            // are dropped from the snapshot.
            if (bytes[i] >= 0L) {
                nextSnapshot.put(ids[i], bytes[i]);
                Long previous = previousThreadBytes.get(ids[i]);

                // A counter lower than before is skipped, so the sum never goes negative.
                if (previous != null && bytes[i] >= previous) {
                    allocatedSinceLastSample += bytes[i] - previous;
                }
            }
        }

        if (lastSampleTime != 0L) {
            double seconds = (now - lastSampleTime) / 1_000_000_000.0D;

            if (seconds > 0.0D) {
                // For example, 52,428,800 bytes over 2.0 seconds gives 26,214,400 B/s, divided by
                // 1,048,576 is 25.0 MiB/s.
                allocationRate = allocatedSinceLastSample / seconds / BYTES_PER_MIB;
            }
        }

        previousThreadBytes.clear();
        previousThreadBytes.putAll(nextSnapshot);
        lastSampleTime = now;
    }

    @SubscribeEvent
    public void onOverlay(RenderGameOverlayEvent.Post event) {
        // Filtering to ALL makes it draw once per overlay pass.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;
        if (!mc.field_71474_y.field_74330_P) return;

        updateRate();

        String text = memoryBean == null
            ? "Allocation rate: unavailable"
            : String.format(Locale.ROOT, "Allocation rate: %.1f MiB/s", allocationRate);

        mc.field_71466_p.func_78261_a(text, 2, event.resolution.func_78328_b() - 20, 0xFFFFFF);
    }
}
