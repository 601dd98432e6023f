// Stand-in for GeckoLib 3.1's MolangParser: holds the named query values the animation files read.
package software.bernie.geckolib3.core.molang;

import java.util.Map;
import java.util.TreeMap;

public class MolangParser {
    public final Map<String, Double> variables = new TreeMap<>();

    public void setValue(String name, double value) { variables.put(name, value); }

    public double getValue(String name) { return variables.getOrDefault(name, 0.0); }
}
