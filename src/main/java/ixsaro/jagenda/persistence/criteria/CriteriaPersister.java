/*
 * Names the CasePersister of Criteria type; it adds no behaviour.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.persisters.CasePersister;

public class CriteriaPersister extends CasePersister<Criteria> {

}
