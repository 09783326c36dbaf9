package unnamed;

/**
 * Finds the pitch of each frame with YIN: the difference function of the frame's first half
 * against every lag up to half the frame, computed through an FFT autocorrelation, normalised by
 * its cumulative mean; the first dip under the absolute threshold is the period, refined by
 * parabolic interpolation.
 */
public class PitchDetector extends PitchDetectorBase {

    public enum PitchAlgorithm {
        FFT_YIN
    }

    private static final double THRESHOLD = 0.15;

    private final int fftSize;
    private final double[] frameRe;
    private final double[] frameIm;
    private final double[] halfRe;
    private final double[] halfIm;
    private final double[] difference;

    public PitchDetector(PitchAlgorithm algorithm, int sampleRate, int bufferSize, PitchListener listener) {
        super(sampleRate, bufferSize, listener);
        int size = 1;
        while (size < bufferSize) size <<= 1;
        fftSize = size;
        frameRe = new double[size];
        frameIm = new double[size];
        halfRe = new double[size];
        halfIm = new double[size];
        difference = new double[bufferSize / 2];
    }

    @Override
    protected float getPitch(float[] frame) {
        int window = bufferSize / 2;
        differenceFunction(frame, window);
        int tau = absoluteThreshold(window);
        if (tau < 0) return -1;
        // The local minimum is taken on the raw difference, whose dip lies exactly at the period.
        while (tau + 1 < window && difference[tau + 1] < difference[tau]) tau++;
        return (float) (sampleRate / parabolicInterpolation(tau, window));
    }

    /**
     * d(tau) = sum over j < window of (x[j] - x[j + tau])^2 = e(0) + e(tau) - 2 r(tau), where r is
     * the cross-correlation of the first half with the whole frame and e(tau) the energy of
     * x[tau .. tau + window).
     */
    private void differenceFunction(float[] frame, int window) {
        for (int i = 0; i < fftSize; i++) {
            double sample = i < bufferSize ? frame[i] : 0;
            frameRe[i] = sample;
            halfRe[i] = i < window ? sample : 0;
            frameIm[i] = 0;
            halfIm[i] = 0;
        }
        fft(frameRe, frameIm, false);
        fft(halfRe, halfIm, false);
        // conj(HALF) * FRAME, transformed back, gives r(tau) for tau < window with no wrap-around.
        for (int i = 0; i < fftSize; i++) {
            double re = halfRe[i] * frameRe[i] + halfIm[i] * frameIm[i];
            double im = halfRe[i] * frameIm[i] - halfIm[i] * frameRe[i];
            frameRe[i] = re;
            frameIm[i] = im;
        }
        fft(frameRe, frameIm, true);
        double energyStart = 0;
        for (int j = 0; j < window; j++) energyStart += (double) frame[j] * frame[j];
        double energyLag = energyStart;
        for (int tau = 0; tau < window; tau++) {
            if (tau > 0) {
                energyLag += (double) frame[tau + window - 1] * frame[tau + window - 1] - (double) frame[tau - 1] * frame[tau - 1];
            }
            double correlation = frameRe[tau] / fftSize;
            difference[tau] = Math.max(0, energyStart + energyLag - 2 * correlation);
        }
    }

    /**
     * The first lag where the cumulative-mean-normalised difference falls under the threshold, or
     * -1 when there is none (silence, noise).
     */
    private int absoluteThreshold(int window) {
        double sum = 0;
        for (int tau = 1; tau < window; tau++) {
            sum += difference[tau];
            if (tau >= 2 && sum > 0 && difference[tau] * tau / sum < THRESHOLD) return tau;
        }
        return -1;
    }

    private double parabolicInterpolation(int tau, int window) {
        if (tau + 1 >= window) return tau;
        double before = difference[tau - 1];
        double at = difference[tau];
        double after = difference[tau + 1];
        double curvature = before - 2 * at + after;
        return curvature > 0 ? tau + (before - after) / (2 * curvature) : tau;
    }

    /** In-place radix-2 FFT; the inverse leaves out the 1/n scaling. */
    private static void fft(double[] re, double[] im, boolean inverse) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = (inverse ? 2 : -2) * Math.PI / len;
            int half = len >> 1;
            for (int k = 0; k < half; k++) {
                double wr = Math.cos(angle * k);
                double wi = Math.sin(angle * k);
                for (int i = k; i < n; i += len) {
                    int j = i + half;
                    double tr = re[j] * wr - im[j] * wi;
                    double ti = re[j] * wi + im[j] * wr;
                    re[j] = re[i] - tr;
                    im[j] = im[i] - ti;
                    re[i] += tr;
                    im[i] += ti;
                }
            }
        }
    }
}
