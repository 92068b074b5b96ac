/*
 * Turns optional Priledex string and color settings into resolved configuration objects. Both
 * default methods route through the static Defaults helper, which calls the abstract getters with
 * null. Each implementation must therefore accept a null argument.
 */
package ai.priledex.obfs.resources;

import ai.priledex.PriledexColors;
import ai.priledex.PriledexStrings;
import ai.priledex.obfs.model.ColorsConfiguration;
import ai.priledex.obfs.model.StringsConfiguration;

public interface ResourceProvider {

    StringsConfiguration getStrings(PriledexStrings priledexStrings);

    ColorsConfiguration getColors(PriledexColors priledexColors);

    default StringsConfiguration defaultStrings() {
        return Defaults.defaultStrings(this);
    }

    default ColorsConfiguration defaultColors() {
        return Defaults.defaultColors(this);
    }

    public static final class Defaults {

        /**
         * $this is the provider the default method was called on. The explicit cast on null
         * selects the PriledexStrings parameter type.
         */
        public static StringsConfiguration defaultStrings(ResourceProvider $this) {
            return $this.getStrings((PriledexStrings) null);
        }

        public static ColorsConfiguration defaultColors(ResourceProvider $this) {
            return $this.getColors((PriledexColors) null);
        }
    }
}
