/*
 * Checks that criteria written to text by a persister and read back by a parser give the same text
 * and select the same annotations from a small agenda. The constructor builds one criteria parser
 * and one criteria persister from the criteria forms. Each composite form receives the whole
 * parser or persister, so nested criteria recurse through it. The constructor also fills the
 * agenda with annotations A to D, which carry importance, urgency, duration and time, plus N,
 * which has no properties. Tests compare selections, rendered as name strings by select, against
 * expected lists traced from that data, and roundTrip ties writing, reading and rewriting
 * together. JUnit 4 builds a fresh instance for each test, so the parser, persister and agenda are
 * rebuilt every time.
 */
package ixsaro.jagenda.persistence.criteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.criteria.ConcatenationCriteria;
import ixsaro.jagenda.criteria.HasPropertyCriteria;
import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.criteria.NIntersectionCriteria;
import ixsaro.jagenda.criteria.NUnionCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyDistanceBetweenCriteria;
import ixsaro.jagenda.criteria.PropertyDistanceDescendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyDistanceGreaterCriteria;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderBetweenCriteria;
import ixsaro.jagenda.criteria.PropertyOrderDescendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderGreaterCriteria;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.criteria.UnionCriteria;
import ixsaro.jagenda.criteria.importance.BelowImportanceCriteria;
import ixsaro.jagenda.criteria.importance.BetweenImportanceCriteria;
import ixsaro.jagenda.criteria.importance.OneOfImportanceCriteria;
import ixsaro.jagenda.criteria.importance.OrderByImportanceAscendingCriteria;
import ixsaro.jagenda.criteria.importance.OrderByImportanceDescendingCriteria;
import ixsaro.jagenda.criteria.importance.OverImportanceCriteria;
import ixsaro.jagenda.criteria.time.AfterCriteria;
import ixsaro.jagenda.criteria.time.AroundTimeCriteria;
import ixsaro.jagenda.criteria.time.BeforeCriteria;
import ixsaro.jagenda.criteria.time.BetweenTimeCriteria;
import ixsaro.jagenda.criteria.time.OrderByTimeAscendingCriteria;
import ixsaro.jagenda.criteria.time.OrderByTimeDescendingCriteria;
import ixsaro.jagenda.criteria.time.duration.AroundDurationCriteria;
import ixsaro.jagenda.criteria.time.duration.BetweenDurationCriteria;
import ixsaro.jagenda.criteria.time.duration.LongerDurationCriteria;
import ixsaro.jagenda.criteria.time.duration.OrderByDurationAscendingCriteria;
import ixsaro.jagenda.criteria.time.duration.OrderByDurationDescendingCriteria;
import ixsaro.jagenda.criteria.time.duration.ShorterDurationCriteria;
import ixsaro.jagenda.criteria.urgency.BelowUrgencyCriteria;
import ixsaro.jagenda.criteria.urgency.BetweenUrgencyCriteria;
import ixsaro.jagenda.criteria.urgency.OneOfUrgencyCriteria;
import ixsaro.jagenda.criteria.urgency.OrderByUrgencyAscendingCriteria;
import ixsaro.jagenda.criteria.urgency.OverUrgencyCriteria;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.criteria.importance.BelowImportanceCriteriaParser;
import ixsaro.jagenda.persistence.criteria.importance.BelowImportanceCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.importance.BetweenImportanceCriteriaParser;
import ixsaro.jagenda.persistence.criteria.importance.BetweenImportanceCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.importance.OneOfImportanceCriteriaParser;
import ixsaro.jagenda.persistence.criteria.importance.OneOfImportanceCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.importance.OrderByImportanceAscendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.importance.OrderByImportanceAscendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.importance.OrderByImportanceDescendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.importance.OrderByImportanceDescendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.importance.OverImportanceCriteriaParser;
import ixsaro.jagenda.persistence.criteria.importance.OverImportanceCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.AfterCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.AfterCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.AroundTimeCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.AroundTimeCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.BeforeCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.BeforeCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.BetweenTimeCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.BetweenTimeCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.OrderByTimeAscendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.OrderByTimeAscendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.OrderByTimeDescendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.OrderByTimeDescendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.duration.AroundDurationCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.duration.AroundDurationCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.duration.BetweenDurationCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.duration.BetweenDurationCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.duration.LongerDurationCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.duration.LongerDurationCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.duration.OrderByDurationAscendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.duration.OrderByDurationAscendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.duration.OrderByDurationDescendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.duration.OrderByDurationDescendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.time.duration.ShorterDurationCriteriaParser;
import ixsaro.jagenda.persistence.criteria.time.duration.ShorterDurationCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.urgency.BelowUrgencyCriteriaParser;
import ixsaro.jagenda.persistence.criteria.urgency.BelowUrgencyCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.urgency.BetweenUrgencyCriteriaParser;
import ixsaro.jagenda.persistence.criteria.urgency.BetweenUrgencyCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.urgency.OneOfUrgencyCriteriaParser;
import ixsaro.jagenda.persistence.criteria.urgency.OneOfUrgencyCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.urgency.OrderByUrgencyAscendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.urgency.OrderByUrgencyAscendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.urgency.OrderByUrgencyDescendingCriteriaParser;
import ixsaro.jagenda.persistence.criteria.urgency.OrderByUrgencyDescendingCriteriaPersister;
import ixsaro.jagenda.persistence.criteria.urgency.OverUrgencyCriteriaParser;
import ixsaro.jagenda.persistence.criteria.urgency.OverUrgencyCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.jagenda.persistence.property.time.TimeDistanceParser;
import ixsaro.jagenda.persistence.property.time.TimeDistancePersister;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyParser;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyPersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationDistanceParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationDistancePersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyOrder;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.parsers.CaseParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.CasePersister;

/**
 * Criteria written and read in the text form, through a parser and a persister assembled from
 * every criteria parser and persister, as a caller assembles them.
 */
public class CriteriaTextFormatTest {

	/**
	 * Under ALL, an annotation with no property of the tested type still passes. That is why N
	 * appears in results such as ShorterDuration(60 minute,ALL) giving [A, C, N].
	 */
	private static final PropertyDiscriminationType ALL = PropertyDiscriminationType.ALL;
	/**
	 * Under ANY, a property of the tested type has to match, so N, which has none, drops out, as
	 * in DurationBetween(30 minute,120 minute,ANY) giving [B, C].
	 */
	private static final PropertyDiscriminationType ANY = PropertyDiscriminationType.ANY;
	/**
	 * Selection type given to the order criteria here; HIGHEST is used only for the ascending
	 * importance order.
	 */
	private static final PropertyOrderSelectionType LOWEST = PropertyOrderSelectionType.LOWEST;
	/**
	 * These type names must equal the text inside Type(...) in the declarations below, for example
	 * Type(ImportanceProperty), since the hand-written texts use these spellings.
	 */
	private static final StringBasedPropertyType IMPORTANCE = new StringBasedPropertyType("ImportanceProperty");
	private static final StringBasedPropertyType URGENCY = new StringBasedPropertyType("UrgencyProperty");
	private static final StringBasedPropertyType DURATION = new StringBasedPropertyType("DurationProperty");
	private static final StringBasedPropertyType TIME = new StringBasedPropertyType("TimeExpressionProperty");

	/**
	 * Filled by the constructor before any test runs; also handed to composite forms as the reader
	 * for their inner criteria.
	 */
	private final CriteriaParser parser = new CriteriaParser();
	/**
	 * Filled the same way as parser, and handed to composite persisters so they can write their
	 * inner criteria.
	 */
	private final CriteriaPersister persister = new CriteriaPersister();
	/**
	 * Holds the five annotations that every selection in these tests is computed against.
	 */
	private final BasicAgenda agenda = new BasicAgenda();

	/**
	 * Forms that contain other criteria receive parser or persister while both are still being
	 * filled. They hold the reference and use it only when parsing or writing later, by which time
	 * every form below is registered.
	 */
	public CriteriaTextFormatTest() {
		// Property, order and distance parsers are grouped into case parsers, which the generic
		// Ord and Dist criteria parsers consult for arguments such as UrgencyProperty(NotUrgent)
		// or UrgencyOrder.
		CaseParser<Property> properties = new CaseParser<Property>();
		properties.addParser(ImportancePropertyParser.getImportancePropertyParser());
		properties.addParser(UrgencyPropertyParser.getUrgencyPropertyParser());
		properties.addParser(DurationPropertyParser.getDurationPropertyParser());
		properties.addParser(TimeExpressionPropertyParser.getTimeExpressionPropertyParser());
		CaseParser<PropertyOrder> orders = new CaseParser<PropertyOrder>();
		orders.addParser(ImportanceOrderParser.getImportanceOrderParser());
		orders.addParser(UrgencyOrderParser.getUrgencyOrderParser());
		orders.addParser(DurationOrderParser.getDurationOrderParser());
		orders.addParser(TimeOrderParser.getTimeOrderParser());
		// Only duration and time get distance parsers; importance and urgency are compared through
		// an order alone.
		CaseParser<PropertyDistance> distances = new CaseParser<PropertyDistance>();
		distances.addParser(DurationDistanceParser.getDurationDistanceParser());
		distances.addParser(TimeDistanceParser.getTimeDistanceParser());

		// Fixed-value forms come from shared getters, while forms that wrap another criterion are
		// built with new and given parser.
		parser.addParser(BelowImportanceCriteriaParser.getBelowImportanceCriteriaParser());
		parser.addParser(OverImportanceCriteriaParser.getOverImportanceCriteriaParser());
		parser.addParser(BetweenImportanceCriteriaParser.getBetweenImportanceCriteriaParser());
		parser.addParser(OneOfImportanceCriteriaParser.getOneOfImportanceCriteriaParser());
		// Order-by forms wrap another criterion, so they take the whole parser to read it; the
		// text OrderByImportanceASC(HIGHEST)(HasProperty(...)) in a later test relies on this.
		parser.addParser(new OrderByImportanceAscendingCriteriaParser(parser));
		parser.addParser(new OrderByImportanceDescendingCriteriaParser(parser));
		parser.addParser(BelowUrgencyCriteriaParser.getBelowUrgencyCriteriaParser());
		parser.addParser(OverUrgencyCriteriaParser.getOverUrgencyCriteriaParser());
		parser.addParser(BetweenUrgencyCriteriaParser.getBetweenUrgencyCriteriaParser());
		parser.addParser(OneOfUrgencyCriteriaParser.getOneOfUrgencyCriteriaParser());
		parser.addParser(new OrderByUrgencyAscendingCriteriaParser(parser));
		parser.addParser(new OrderByUrgencyDescendingCriteriaParser(parser));
		parser.addParser(BeforeCriteriaParser.getBeforeCriteriaParser());
		parser.addParser(AfterCriteriaParser.getAfterCriteriaParser());
		parser.addParser(BetweenTimeCriteriaParser.getBetweenTimeCriteriaParser());
		parser.addParser(AroundTimeCriteriaParser.getAroundTimeCriteriaParser());
		parser.addParser(new OrderByTimeAscendingCriteriaParser(parser));
		parser.addParser(new OrderByTimeDescendingCriteriaParser(parser));
		parser.addParser(ShorterDurationCriteriaParser.getShorterDurationCriteriaParser());
		parser.addParser(LongerDurationCriteriaParser.getLongerDurationCriteriaParser());
		parser.addParser(BetweenDurationCriteriaParser.getBetweenDurationCriteriaParser());
		parser.addParser(AroundDurationCriteriaParser.getAroundDurationCriteriaParser());
		parser.addParser(new OrderByDurationAscendingCriteriaParser(parser));
		parser.addParser(new OrderByDurationDescendingCriteriaParser(parser));
		// HasProperty needs only a type name, so it takes no case parser.
		parser.addParser(HasPropertyCriteriaParser.getHasPropertyCriteriaParser());
		// The generic forms from here on read typed values through the case parsers. The ascending
		// and descending ones also take parser for their inner criterion.
		parser.addParser(new InCriteriaParser(properties));
		parser.addParser(new PropertyOrderBetweenCriteriaParser(properties, orders));
		parser.addParser(new PropertyOrderGreaterCriteriaParser(properties, orders));
		parser.addParser(new PropertyOrderLessOrEqualCriteriaParser(properties, orders));
		parser.addParser(new PropertyOrderAscendingOrderCriteriaParser(orders, parser));
		parser.addParser(new PropertyOrderDescendingOrderCriteriaParser(orders, parser));
		parser.addParser(new PropertyDistanceBetweenCriteriaParser(properties, distances));
		parser.addParser(new PropertyDistanceGreaterCriteriaParser(properties, distances));
		parser.addParser(new PropertyDistanceLessOrEqualCriteriaParser(properties, distances));
		parser.addParser(new PropertyDistanceAscendingOrderCriteriaParser(properties, distances, parser));
		parser.addParser(new PropertyDistanceDescendingOrderCriteriaParser(properties, distances, parser));
		// Combinators: complement, binary and n-ary intersection and union, inversion and
		// concatenation, each reading its operands through parser.
		parser.addParser(new ComplementaryCriteriaParser(parser));
		parser.addParser(new IntersectionCriteriaParser(parser));
		parser.addParser(new UnionCriteriaParser(parser));
		parser.addParser(new NIntersectionCriteriaParser(parser));
		parser.addParser(new NUnionCriteriaParser(parser));
		parser.addParser(new InversedCriteriaParser(parser));
		parser.addParser(new ConcatenationCriteriaParser(parser));

		// The persister side mirrors the parser list, pairing each criteria parser above with a
		// persister of the same name.
		CasePersister<Property> propertyPersisters = new CasePersister<Property>();
		propertyPersisters.addPersister(ImportancePropertyPersister.getImportancePropertyPersister());
		propertyPersisters.addPersister(UrgencyPropertyPersister.getUrgencyPropertyPersister());
		// Durations are written in minutes, which matches the values built by minutes(...) and
		// texts such as DurationProperty(60 minute).
		propertyPersisters.addPersister(DurationPropertyPersister.getDurationPropertyPersister(DurationMeasure.Minute));
		propertyPersisters.addPersister(TimeExpressionPropertyPersister.getTimeExpressionPropertyPersister());
		CasePersister<PropertyOrder> orderPersisters = new CasePersister<PropertyOrder>();
		orderPersisters.addPersister(ImportanceOrderPersister.getImportanceOrderPersister());
		orderPersisters.addPersister(UrgencyOrderPersister.getUrgencyOrderPersister());
		orderPersisters.addPersister(DurationOrderPersister.getDurationOrderPersister());
		orderPersisters.addPersister(TimeOrderPersister.getTimeOrderPersister());
		CasePersister<PropertyDistance> distancePersisters = new CasePersister<PropertyDistance>();
		distancePersisters.addPersister(DurationDistancePersister.getDurationDistancePersister());
		distancePersisters.addPersister(TimeDistancePersister.getTimeDistancePersister());

		// Fixed-value persisters come from shared getters; composite ones are built with new and
		// given persister.
		persister.addPersister(BelowImportanceCriteriaPersister.getBelowImportanceCriteriaPersister());
		persister.addPersister(OverImportanceCriteriaPersister.getOverImportanceCriteriaPersister());
		persister.addPersister(BetweenImportanceCriteriaPersister.getBetweenImportanceCriteriaPersister());
		persister.addPersister(OneOfImportanceCriteriaPersister.getOneOfImportanceCriteriaPersister());
		// Order-by persisters write a wrapped criterion, so they need the full persister for the
		// inner text.
		persister.addPersister(new OrderByImportanceAscendingCriteriaPersister(persister));
		persister.addPersister(new OrderByImportanceDescendingCriteriaPersister(persister));
		persister.addPersister(BelowUrgencyCriteriaPersister.getBelowUrgencyCriteriaPersister());
		persister.addPersister(OverUrgencyCriteriaPersister.getOverUrgencyCriteriaPersister());
		persister.addPersister(BetweenUrgencyCriteriaPersister.getBetweenUrgencyCriteriaPersister());
		persister.addPersister(OneOfUrgencyCriteriaPersister.getOneOfUrgencyCriteriaPersister());
		persister.addPersister(new OrderByUrgencyAscendingCriteriaPersister(persister));
		persister.addPersister(new OrderByUrgencyDescendingCriteriaPersister(persister));
		persister.addPersister(BeforeCriteriaPersister.getBeforeCriteriaPersister());
		persister.addPersister(AfterCriteriaPersister.getAfterCriteriaPersister());
		persister.addPersister(BetweenTimeCriteriaPersister.getBetweenTimeCriteriaPersister());
		persister.addPersister(AroundTimeCriteriaPersister.getAroundTimeCriteriaPersister());
		persister.addPersister(new OrderByTimeAscendingCriteriaPersister(persister));
		persister.addPersister(new OrderByTimeDescendingCriteriaPersister(persister));
		// The duration criteria also write in minutes, giving texts such as ShorterDuration(60
		// minute,ALL), which a later test asserts.
		persister.addPersister(ShorterDurationCriteriaPersister.getShorterDurationCriteriaPersister(DurationMeasure.Minute));
		persister.addPersister(LongerDurationCriteriaPersister.getLongerDurationCriteriaPersister(DurationMeasure.Minute));
		persister.addPersister(BetweenDurationCriteriaPersister.getBetweenDurationCriteriaPersister(DurationMeasure.Minute));
		persister.addPersister(AroundDurationCriteriaPersister.getAroundDurationCriteriaPersister(DurationMeasure.Minute));
		persister.addPersister(new OrderByDurationAscendingCriteriaPersister(persister));
		persister.addPersister(new OrderByDurationDescendingCriteriaPersister(persister));
		persister.addPersister(HasPropertyCriteriaPersister.getHasPropertyCriteriaPersister());
		// Generic persisters write typed values through the property, order and distance case
		// persisters built just above.
		persister.addPersister(new InCriteriaPersister(propertyPersisters));
		persister.addPersister(new PropertyOrderBetweenCriteriaPersister(propertyPersisters, orderPersisters));
		persister.addPersister(new PropertyOrderGreaterCriteriaPersister(propertyPersisters, orderPersisters));
		persister.addPersister(new PropertyOrderLessOrEqualCriteriaPersister(propertyPersisters, orderPersisters));
		persister.addPersister(new PropertyOrderAscendingOrderCriteriaPersister(orderPersisters, persister));
		persister.addPersister(new PropertyOrderDescendingOrderCriteriaPersister(orderPersisters, persister));
		persister.addPersister(new PropertyDistanceBetweenCriteriaPersister(propertyPersisters, distancePersisters));
		persister.addPersister(new PropertyDistanceGreaterCriteriaPersister(propertyPersisters, distancePersisters));
		persister.addPersister(new PropertyDistanceLessOrEqualCriteriaPersister(propertyPersisters, distancePersisters));
		persister.addPersister(new PropertyDistanceAscendingOrderCriteriaPersister(propertyPersisters, distancePersisters, persister));
		persister.addPersister(new PropertyDistanceDescendingOrderCriteriaPersister(propertyPersisters, distancePersisters, persister));
		// Combinator persisters write each operand through the full persister, so any registered
		// form can appear inside them.
		persister.addPersister(new ComplementaryCriteriaPersister(persister));
		persister.addPersister(new IntersectionCriteriaPersister(persister));
		persister.addPersister(new UnionCriteriaPersister(persister));
		persister.addPersister(new NIntersectionCriteriaPersister(persister));
		persister.addPersister(new NUnionCriteriaPersister(persister));
		persister.addPersister(new InversedCriteriaPersister(persister));
		persister.addPersister(new ConcatenationCriteriaPersister(persister));

		// Importance rises from A to D, as the ascending importance selection [A, B, C, D] shows.
		// Durations are 30, 120, 60 and 180 minutes, and the times run from January to December
		// 2012, so each selection in the tests has a single expected answer.
		annotate("A", ImportanceLevel.Trivial, UrgencyLevel.Urgent, 30, time(2012, 1, 10));
		annotate("B", ImportanceLevel.Neutral, UrgencyLevel.NotUrgent, 120, time(2012, 3, 15));
		annotate("C", ImportanceLevel.Important, UrgencyLevel.VeryUrgent, 60, time(2012, 6, 1));
		annotate("D", ImportanceLevel.Critical, UrgencyLevel.SlightlyUrgent, 180, time(2012, 12, 25));
		// N has no properties at all. It separates ALL from ANY and shows up in complements, for
		// example two negated HasProperty operands giving [N].
		agenda.addAnnotation(new BasicAnnotation("N", "none"));
	}

	/**
	 * GregorianCalendar counts months from zero, hence month - 1. For example, time(2012, 1, 10)
	 * is 10 January 2012 at 12:00, the time the declaration TimeBetween(All,10/1/2012 12:0:0,...)
	 * names for A.
	 */
	private static Time time(int year, int month, int day) {
		return new Time(new GregorianCalendar(year, month - 1, day, 12, 0));
	}

	/**
	 * Builds a duration with a single Minute entry, the unit the duration persisters are set to
	 * write.
	 */
	private static DurationProperty minutes(int count) {
		return new DurationProperty(new Duration(Map.of(DurationMeasure.Minute, count)));
	}

	/**
	 * The name is passed twice; select reads the first through getName, as N shows by coming out
	 * as N and not as none.
	 */
	private void annotate(String name, ImportanceLevel importance, UrgencyLevel urgency, int minutes, Time time) {
		BasicAnnotation annotation = new BasicAnnotation(name, name);
		annotation.addProperty(new ImportanceProperty(importance));
		annotation.addProperty(new UrgencyProperty(urgency));
		annotation.addProperty(minutes(minutes));
		annotation.addProperty(new TimeExpressionProperty(time));
		agenda.addAnnotation(annotation);
	}

	/** What a criteria selects, sorted for set criteria and in its order for order criteria. */
	private String select(Criteria criteria) {
		Collection<Annotation> annotations = criteria.getAnnotations(agenda);
		List<String> names = new ArrayList<String>();
		for (Annotation annotation : annotations) {
			// Every annotation in the agenda is a BasicAnnotation, so this cast holds for any
			// selection.
			names.add(((BasicAnnotation) annotation).getName());
		}
		// A set has no meaningful order, so its names are sorted into a TreeSet for a stable
		// string. Any other collection keeps the order the criteria produced, which is what the
		// order tests compare.
		return (annotations instanceof Set ? new TreeSet<String>(names) : names).toString();
	}

	/**
	 * Parses a hand-written declaration with the full parser and selects with the result;
	 * malformed text throws before any selection is made.
	 */
	private String select(String text) throws Exception {
		return select(parser.parseDeclaration(text));
	}

	/** Writes, reads back and writes again; the two texts agree, and so do the selections. */
	private String roundTrip(Criteria criteria) throws Exception {
		// Writes with the full persister, which must have a registered form for this criteria.
		String text = persister.persistObject(criteria);
		Criteria read = parser.parseDeclaration(text);
		// The text itself is the failure message. Rewriting the parsed criteria must reproduce the
		// text, so a form that reads back as a different shape still passes if it writes back
		// identically, as OrdBT does when it reads back as an intersection.
		assertEquals(text, text, persister.persistObject(read));
		// Equal selections catch forms that write and read back consistently but lose meaning,
		// such as swapped bounds or a dropped ALL/ANY.
		assertEquals(text, select(criteria), select(read));
		return text;
	}

	/**
	 * Round-trips a broad list of forms, each through roundTrip, checking both text stability and
	 * selection.
	 */
	@Test
	public void everyFormReadsBackAsWritten() throws Exception {
		// has is reused as the inner criterion of the sorting forms and as an operand of the
		// combinators; on its own it selects A to D.
		HasPropertyCriteria has = new HasPropertyCriteria(IMPORTANCE);
		PropertyOrderLessOrEqualCriteria leq = new PropertyOrderLessOrEqualCriteria(URGENCY, new UrgencyOrder(),
				new UrgencyProperty(UrgencyLevel.SlightlyUrgent), ANY);
		// ascending is reused inside InversedCriteria and ConcatenationCriteria, so those forms
		// must nest an order criterion in their text.
		PropertyOrderAscendingOrderCriteria ascending = new PropertyOrderAscendingOrderCriteria(has, IMPORTANCE, new ImportanceOrder(), LOWEST);
		// The minute distances of A to D from 60 minutes are 30, 60, 0 and 120, which this bound
		// of 30 and the later ones of 10 to 60 are compared against.
		PropertyDistanceLessOrEqualCriteria around = new PropertyDistanceLessOrEqualCriteria(DURATION,
				new DurationDistance(DurationMeasure.Minute), minutes(60), 30, ANY);
		// The n-ary union and intersection each get a single member, so writing and reading a
		// one-operand list is covered.
		NUnionCriteria nunion = new NUnionCriteria();
		nunion.addCriteria(has);
		NIntersectionCriteria nintersection = new NIntersectionCriteria();
		nintersection.addCriteria(leq);
		// The list is declared in registration order, from the generic and combinator forms
		// through importance, urgency, time and duration.
		Criteria[] criteria = { has, new ComplementaryCriteria(has), new IntersectionCriteria(has, leq), new UnionCriteria(has, leq),
				nunion, nintersection, leq,
				new InCriteria(URGENCY, Set.of(new UrgencyProperty(UrgencyLevel.Urgent), new UrgencyProperty(UrgencyLevel.NotUrgent)), ANY),
				new PropertyOrderGreaterCriteria(URGENCY, new UrgencyOrder(), new UrgencyProperty(UrgencyLevel.SlightlyUrgent), ALL),
				new PropertyOrderBetweenCriteria(URGENCY, new UrgencyOrder(), new UrgencyProperty(UrgencyLevel.NotUrgent),
						new UrgencyProperty(UrgencyLevel.Urgent), ALL),
				ascending, new PropertyOrderDescendingOrderCriteria(has, URGENCY, new UrgencyOrder(), LOWEST),
				new InversedCriteria(ascending), new ConcatenationCriteria(ascending, ascending), around,
				new PropertyDistanceGreaterCriteria(DURATION, new DurationDistance(DurationMeasure.Minute),
						minutes(60), 30, ALL),
				new PropertyDistanceBetweenCriteria(DURATION, new DurationDistance(DurationMeasure.Minute),
						minutes(60), 10, 60, ALL),
				new PropertyDistanceAscendingOrderCriteria(has, DURATION,
						new DurationDistance(DurationMeasure.Minute), minutes(60), LOWEST),
				new PropertyDistanceDescendingOrderCriteria(has, DURATION,
						new DurationDistance(DurationMeasure.Minute), minutes(60), LOWEST),
				new OverImportanceCriteria(ImportanceLevel.Neutral, ALL), new BelowImportanceCriteria(ImportanceLevel.Neutral, ALL),
				new BetweenImportanceCriteria(ImportanceLevel.Trivial, ImportanceLevel.Important, ALL),
				new OneOfImportanceCriteria(EnumSet.of(ImportanceLevel.Critical), ANY),
				new OrderByImportanceAscendingCriteria(has, PropertyOrderSelectionType.HIGHEST),
				new OrderByImportanceDescendingCriteria(has, LOWEST),
				new OverUrgencyCriteria(UrgencyLevel.NotUrgent, ALL), new BelowUrgencyCriteria(UrgencyLevel.Urgent, ALL),
				new BetweenUrgencyCriteria(UrgencyLevel.NotUrgent, UrgencyLevel.Urgent, ALL),
				new OneOfUrgencyCriteria(EnumSet.of(UrgencyLevel.Urgent), ANY), new OrderByUrgencyAscendingCriteria(has, LOWEST),
				new BeforeCriteria(time(2012, 6, 1), ALL), new AfterCriteria(time(2012, 6, 1), ALL),
				new BetweenTimeCriteria(time(2012, 1, 10), time(2012, 6, 1), ALL),
				new AroundTimeCriteria(time(2012, 6, 1), DurationMeasure.Day, ANY, 100),
				new OrderByTimeAscendingCriteria(has, LOWEST), new OrderByTimeDescendingCriteria(TimeFrame.Year, has, LOWEST),
				new ShorterDurationCriteria(minutes(60).getDuration(), ALL), new LongerDurationCriteria(minutes(60).getDuration(), ALL),
				new BetweenDurationCriteria(minutes(30).getDuration(), minutes(120).getDuration(), ALL),
				new AroundDurationCriteria(ANY, minutes(60).getDuration(), DurationMeasure.Minute, 30),
				new OrderByDurationAscendingCriteria(has, LOWEST), new OrderByDurationDescendingCriteria(has, LOWEST) };
		// Stops at the first form whose rewritten text or selection differs, reporting that form's
		// text.
		for (Criteria each : criteria) {
			roundTrip(each);
		}
	}

	/**
	 * Checks that declarations with nested brackets split at their top level and keep each
	 * operand's text whole.
	 */
	@Test
	public void nestedParenthesesKeepTheirOwnText() throws Exception {
		String has = "HasProperty(Type(ImportanceProperty))";
		// Order criteria return a list, so the string keeps the ascending importance order,
		// Trivial A first and Critical D last.
		assertEquals("[A, B, C, D]", select("OrderByImportanceASC(HIGHEST)(" + has + ")"));
		// Written by a stand-alone descending persister, which still relies on the full persister
		// to write the inner HasProperty.
		String descending = new OrderByImportanceDescendingCriteriaPersister(persister)
				.persistObject(new OrderByImportanceDescendingCriteria(new HasPropertyCriteria(IMPORTANCE), LOWEST));
		assertEquals("[D, C, B, A]", select(descending));
		// The & has to be found outside the brackets, so the text splits into HasProperty and its
		// complement. No annotation is in both, so the selection is empty.
		Criteria never = parser.parseDeclaration("(" + has + ")&(!(" + has + "))");
		assertTrue(((IntersectionCriteria) never).getCrit2() instanceof ComplementaryCriteria);
		assertEquals("[]", select(never));
		// Both operands exclude A to D, leaving only N, which has no importance.
		assertEquals("[N]", select("(!(" + has + "))&(!(" + has + "))"));
		// The right operand is itself an intersection in brackets; the union of A to D with its
		// own intersection is still A to D.
		assertEquals("[A, B, C, D]", select("(" + has + ")|((" + has + ")&(" + has + "))"));
	}

	/**
	 * Checks the written argument order of the between forms and, through the expected selections,
	 * that the lower bound is exclusive and the upper one inclusive.
	 */
	@Test
	public void betweenFormsKeepTheirBoundsInOrder() throws Exception {
		// The expected [A, D] keeps D (SlightlyUrgent) and A (Urgent) and drops B, which sits on
		// the NotUrgent lower bound, and C (VeryUrgent), which lies above Urgent.
		PropertyOrderBetweenCriteria urgency = new PropertyOrderBetweenCriteria(URGENCY, new UrgencyOrder(),
				new UrgencyProperty(UrgencyLevel.NotUrgent), new UrgencyProperty(UrgencyLevel.Urgent), ANY);
		// Built from the urgency property and order persisters alone, not the case persisters, so
		// this urgency-only form is written without the full registry.
		PropertyOrderBetweenCriteriaPersister orderPersister = new PropertyOrderBetweenCriteriaPersister(
				UrgencyPropertyPersister.getUrgencyPropertyPersister(), UrgencyOrderPersister.getUrgencyOrderPersister());
		String ordBT = orderPersister.persistObject(urgency);
		// The arguments are written as type, lower bound, upper bound, order and then ALL/ANY.
		assertEquals("OrdBT(Type(UrgencyProperty),UrgencyProperty(NotUrgent),UrgencyProperty(Urgent),UrgencyOrder,ANY)", ordBT);
		assertEquals("[A, D]", select(ordBT));
		// The full parser reads OrdBT back as an intersection, and the between persister must
		// rebuild the same text from it, so the bounds keep their order.
		assertEquals(ordBT, orderPersister.persistObject((IntersectionCriteria) parser.parseDeclaration(ordBT)));

		String importance = BetweenImportanceCriteriaPersister.getBetweenImportanceCriteriaPersister()
				.persistObject(new BetweenImportanceCriteria(ImportanceLevel.Trivial, ImportanceLevel.Important, ALL));
		// The importance variant writes the two levels and ALL/ANY with no type or order.
		assertEquals("ImportanceBetween(Trivial,Important,ALL)", importance);
		// Trivial is the exclusive lower bound and Critical lies above Important, leaving B and C,
		// plus N, which has no importance and passes under ALL.
		assertEquals("[B, C, N]", select(importance));
		assertEquals("[A, D]", select("UrgencyBetween(NotUrgent,Urgent,ANY)"));
		// A, at exactly 30 minutes, sits on the exclusive lower bound, B at 120 on the inclusive
		// upper one, and D at 180 lies beyond it.
		assertEquals("[B, C]", select("DurationBetween(30 minute,120 minute,ANY)"));
		// The bounds are A's and C's own times, so A drops out and C stays under the same
		// exclusive-lower, inclusive-upper rule.
		assertEquals("[B, C]", select("TimeBetween(All,10/1/2012 12:0:0,1/6/2012 12:0:0,ANY)"));

		// The minute distances of A to D from 60 minutes are 30, 60, 0 and 120. Between 10 and 60
		// keeps A and B, while C, at zero, falls below the exclusive lower bound.
		PropertyDistanceBetweenCriteria distance = new PropertyDistanceBetweenCriteria(DURATION,
				new DurationDistance(DurationMeasure.Minute), minutes(60), 10, 60, ANY);
		String distBT = new PropertyDistanceBetweenCriteriaPersister(DurationPropertyPersister.getDurationPropertyPersister(DurationMeasure.Minute),
				DurationDistancePersister.getDurationDistancePersister()).persistObject(distance);
		// Both distance bounds are written as decimals, 10.0 and 60.0, though they were given as
		// whole numbers.
		assertEquals("DistBT(Type(DurationProperty),DurationProperty(60 minute),10.0,60.0,DurationDistance(Minute),ANY)", distBT);
		assertEquals("[A, B]", select(distBT));
	}

	/**
	 * Checks that the level-set and shorter-duration texts are read by their parsers and that
	 * ShorterDuration writes the same text it reads.
	 */
	@Test
	public void inAndShorterDurationFormsReachTheirGenericParsers() throws Exception {
		// Under ANY, A (Trivial) and D (Critical) each hold one of the listed levels.
		assertEquals("[A, D]", select("ImportanceIn(ANY){Trivial,Critical}"));
		// ALL admits N, which has no urgency, beside A (Urgent) and C (VeryUrgent).
		assertEquals("[A, C, N]", select("UrgencyIn(ALL){Urgent,VeryUrgent}"));
		// Shorter keeps its bound: C, at exactly 60 minutes, is kept with A at 30, and N passes
		// under ALL.
		assertEquals("[A, C, N]", select("ShorterDuration(60 minute,ALL)"));
		// The persister must produce the same spelling that the parser just accepted.
		assertEquals("ShorterDuration(60 minute,ALL)", ShorterDurationCriteriaPersister.getShorterDurationCriteriaPersister(DurationMeasure.Minute)
				.persistObject(new ShorterDurationCriteria(minutes(60).getDuration(), ALL)));
	}

	/**
	 * Checks that the importance spellings reach the importance order parser when the urgency
	 * order parser is consulted first.
	 */
	@Test
	public void theUrgencyOrderDoesNotTakeTheImportanceOrdersSpellings() throws Exception {
		// The urgency order is registered ahead of importance, so ImpOrder and ImpOrd must be left
		// for the importance parser rather than taken by the urgency one.
		CaseParser<PropertyOrder> orders = new CaseParser<PropertyOrder>();
		orders.addParser(UrgencyOrderParser.getUrgencyOrderParser());
		orders.addParser(ImportanceOrderParser.getImportanceOrderParser());
		// At most Neutral importance under ALL selects A (Trivial), B (Neutral) and N, which has
		// no importance.
		PropertyOrderLessOrEqualCriteria neutral = new PropertyOrderLessOrEqualCriteriaParser(
				ImportancePropertyParser.getImportancePropertyParser(), orders)
				.parseDeclaration("OrdLE(Type(ImportanceProperty),ImportanceProperty(Neutral),ImpOrder,ALL)");
		assertEquals("[A, B, N]", select(neutral));
		// A short spelling, and a lower-case one with empty brackets, are each expected to resolve
		// to their own order type.
		assertTrue(orders.parseDeclaration("ImpOrd") instanceof ImportanceOrder);
		assertTrue(orders.parseDeclaration("urgencyorder()") instanceof UrgencyOrder);
	}

	/**
	 * Checks that a persister refuses a criteria of the wrong shape, while the full persister
	 * still writes and reads it.
	 */
	@Test
	public void aPersisterWhoseFilterDoesNotMatchSaysSo() throws Exception {
		// Two upper bounds form an intersection but not a between range, which the between
		// persister must refuse with UnpersistableObjectException.
		IntersectionCriteria belowBoth = new IntersectionCriteria(new BelowImportanceCriteria(ImportanceLevel.Important, ALL),
				new BelowImportanceCriteria(ImportanceLevel.Trivial, ALL));
		try {
			BetweenImportanceCriteriaPersister.getBetweenImportanceCriteriaPersister().persistObject(belowBoth);
			fail("The between persister wrote an intersection of two upper bounds");
		} catch (ixsaro.persistence.persisters.UnpersistableObjectException expected) {
		}
		// The full persister writes the intersection in another registered form. Below Trivial
		// includes Trivial, so A stays, and N passes both bounds under ALL.
		assertEquals("[A, N]", select(parser.parseDeclaration(roundTrip(belowBoth))));
	}

	/**
	 * Runs three main methods, checks what the first two kinds print, and checks that the parser
	 * rejects an unbalanced declaration.
	 */
	@Test
	public void theExamplesRunAndMistakesAreReported() throws Exception {
		// System.out is swapped for a buffer so the examples' printing can be checked. It is
		// restored in finally even if an example throws, so later output goes to the console
		// again.
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
		// Autoflush pushes each printed line into the buffer before it is read below.
		System.setOut(new java.io.PrintStream(printed, true));
		try {
			ComplementaryCriteriaPersister.main(new String[0]);
			PropertyDistanceOrderAscendingToDescendingFilter.main(new String[0]);
			PropertyDistanceOrderDescendingToAscendingFilter.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The complement example must print its negated ImportanceOver text first, on a line of
		// its own.
		assertTrue(printed.toString(), printed.toString().startsWith("!(ImportanceOver(Critical,ALL))\n"));
		// The distance filter examples must print a descending distance form after the Will be:
		// label.
		assertTrue(printed.toString(), printed.toString().contains("Will be:DistDESC("));
		try {
			// The second operand lacks its closing bracket, so the parser must throw
			// UnparseableDeclarationException rather than read part of the criteria.
			parser.parseDeclaration("(HasProperty(Type(A)))&(HasProperty(Type(B))");
			fail("An unbalanced parenthesis was parsed");
		} catch (UnparseableDeclarationException expected) {
		}
	}
}
