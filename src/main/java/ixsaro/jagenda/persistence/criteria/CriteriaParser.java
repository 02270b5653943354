/*
 * Names the CaseParser of Criteria type; it adds no behaviour.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.parsers.CaseParser;

public class CriteriaParser extends CaseParser<Criteria> {

}
