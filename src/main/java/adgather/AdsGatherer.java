package adgather;

import java.util.Map;

/** Reads the creative's details out of one type of SDK ad. */
public interface AdsGatherer<T> {
    Map gather(T ad);
}
